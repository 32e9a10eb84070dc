/*
 * Forwards each 8k PCM frame to the registered PcmListener; while detectState is 4 it first passes
 * the frame to aceDetector.sendData along with up to 640 bytes of PCM queued from a TtsClient, and
 * forwards the detector's output instead. connectToTtsServer has to be called before detection
 * starts, because onDetectStart only connects a client that already exists and onDetectStop
 * disconnects it. The client callback writes into PcmBuffer and onPcm8kFeed reads from it, and
 * both go through its synchronized methods.
 */
package com.didi.sdk.audiorecorder.feature.detect;

import android.content.Context;

import com.didi.sdk.audiorecorder.helper.recorder.callback.PcmListener;
import com.didi.sdk.audiorecorder.utils.AudioLog;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Detect proxy that passes PCM received from a TTS server to the detector along with the 8k PCM feed.
 */
public class ACEDetectProxy extends BaseDetectProxy {
    private static final String TAG = "ACEDetectProxy -> ";

    private com.didi.sdk.audiorecorder.service.multiprocess.tts.TtsClient ttsClient;
    private final PcmBuffer buffer = new PcmBuffer();
    private PcmListener pcmListener;

    public ACEDetectProxy(Context context) {
        super(context);
    }

    @Override
    public void onPcm8kFeed(byte[] buff, int size) {
        // Only state 4 uses the detector, and buffer.read() may give an empty array when nothing
        // is queued. A null or empty result still returns here, so the listener gets nothing for
        // that frame, while an exception falls through and the unchanged input is forwarded.
        if (detectState == 4) {
            try {
                byte[] result = aceDetector.sendData(buff, buffer.read(), 2);
                if (result != null && result.length > 0 && pcmListener != null) {
                    pcmListener.onPcmFeed(result, result.length);
                }
                return;
            } catch (Exception e) {
                AudioLog.logError(TAG + "onPcm8kFeed -> sendData failed.", e);
            }
        }

        // Fall back to the original PCM.
        if (pcmListener != null) {
            pcmListener.onPcmFeed(buff, size);
        }
    }

    public void connectToTtsServer(String address) {
        AudioLog.log(TAG, "connectToTtsServer: " + address);
        if (ttsClient == null) {
            // Created once with the callback below; later calls only change the address on the
            // same client.
            ttsClient = new com.didi.sdk.audiorecorder.service.multiprocess.tts.TtsClient(address, 6400);
            ttsClient.setPcmDataCallback(new com.didi.sdk.audiorecorder.service.multiprocess.tts.TtsClient.PcmDataCallback() {
                @Override
                public void onPcmData(byte[] data, int size) {
                    if (data != null && data.length > 0 && size > 0) {
                        // TTS PCM is queued only in state 4, the state in which onPcm8kFeed reads
                        // it, so data arriving in any other state is dropped.
                        if (detectState == 4) {
                            buffer.write(data, size);
                        }
                    }
                }
            });
        } else {
            ttsClient.updateAddress(address);
        }
    }

    public void setPcmListener(PcmListener listener) {
        this.pcmListener = listener;
    }

    @Override
    protected void onDetectStart() {
        super.onDetectStart();
        // Without an earlier connectToTtsServer call there is no client, and detection starts
        // without a TTS connection.
        if (ttsClient != null) {
            AudioLog.log(TAG, "onDetectStart, start to connect to tts server.");
            ttsClient.connect();
        }
    }

    @Override
    protected void onDetectStop() {
        super.onDetectStop();
        if (ttsClient != null) {
            AudioLog.log(TAG, "onDetectStop, start to disconnect from tts server.");
            ttsClient.disconnect();
        }
    }

    public void clearBuffer() {
        buffer.clear();
    }

    public void setServiceListener(com.didi.sdk.audiorecorder.service.multiprocess.tts.TtsServiceManager.ServiceListener serviceListener) {
        com.didi.sdk.audiorecorder.service.multiprocess.tts.TtsServiceManager.getInstance().setServiceListener(serviceListener);
    }

    /**
     * Queues PCM chunks from the TTS server and hands them out in frames of 640 bytes.
     */
    private static class PcmBuffer {
        private List<byte[]> chunks;
        /**
         * Bytes of chunks.get(0) already copied out by earlier reads.
         */
        private int readOffset;
        /**
         * Sum of the sizes passed to write, minus the bytes copied out; read stops when this
         * reaches zero.
         */
        private int bufferedBytes;

        private synchronized void write(byte[] chunk, int n) {
            chunks.add(chunk);
            this.bufferedBytes += n;
        }

        synchronized byte[] read() {
            // With nothing buffered, or no array from BytePool, read returns the shared empty
            // array instead of null.
            if (bufferedBytes <= 0) {
                return EmptyBytes.EMPTY;
            }

            byte[] result = com.didi.sdk.audiorecorder.utils.BytePool.obtain(640);
            if (result == null) {
                return EmptyBytes.EMPTY;
            }

            int index = 0;
            // With chunks of 500 and 300 bytes and offset 0, the first pass copies 500 and removes
            // that chunk, and the second copies 140 and leaves readOffset at 140 with 160 bytes
            // still counted. If less than 640 is buffered, the loop ends with index below 640.
            while (this.bufferedBytes > 0 && index < 640) {
                byte[] txChunk = this.chunks.get(0);
                int remain = txChunk.length - this.readOffset;
                int copyLength = Math.min(remain, 640 - index);

                System.arraycopy(txChunk, this.readOffset, result, index, copyLength);
                index += copyLength;
                this.bufferedBytes -= copyLength;
                if (copyLength == remain) {
                    this.readOffset = 0;
                    this.chunks.remove(0);
                } else {
                    this.readOffset += copyLength;
                }
            }

            return result;
        }

        private synchronized void clear() {
            AudioLog.log(TAG, "clear");
            if (this.chunks != null) {
                this.chunks.clear();
            }
            // The offset is reset together with the list, so the next chunk written is read from
            // its start.
            this.readOffset = 0;
            this.bufferedBytes = 0;
        }

        private PcmBuffer() {
            this.chunks = Collections.synchronizedList(new LinkedList<>());
        }
    }
}
