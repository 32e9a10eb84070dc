/*
 * Stand-in for the recorder SDK's uploader: it sends nothing and keeps the address, retry count
 * and ticket source it is given. upload keeps a record pending; finishUploads, its own API for
 * tests and tries, answers every pending upload as the server would: errNo 0 marks each record
 * uploaded and reports its success, any other number reports its failure and keeps it for
 * resumeTasks, which makes the failed records pending again.
 */
package com.didi.sdk.audiorecorder.helper;

import com.didi.sdk.audiorecorder.model.RecordResult;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class AudioUploader {

    public interface UploadListener {
        void onSuccess(RecordResult recordResult);

        void onFail(RecordResult recordResult, int errNo, Throwable throwable);
    }

    private static final AudioUploader INSTANCE = new AudioUploader();

    private final List<RecordResult> pending = new ArrayList<>();
    private final List<RecordResult> failed = new ArrayList<>();
    private UploadListener listener;
    private String uploadUrl;
    private int maxRetry;
    private Supplier<String> ticket;

    public static AudioUploader getInstance() {
        return INSTANCE;
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void setServer(String uploadUrl, int maxRetry, Supplier<String> ticket) {
        this.uploadUrl = uploadUrl;
        this.maxRetry = maxRetry;
        this.ticket = ticket;
    }

    public synchronized void upload(RecordResult record) {
        pending.add(record);
    }

    public synchronized void resumeTasks() {
        pending.addAll(failed);
        failed.clear();
    }

    public void finishUploads(int errNo) {
        List<RecordResult> answered;
        synchronized (this) {
            answered = new ArrayList<>(pending);
            pending.clear();
            if (errNo != 0) {
                failed.addAll(answered);
            }
        }
        for (RecordResult record : answered) {
            if (errNo == 0) {
                record.uploaded = true;
                listener.onSuccess(record);
            } else {
                listener.onFail(record, errNo, null);
            }
        }
    }
}
