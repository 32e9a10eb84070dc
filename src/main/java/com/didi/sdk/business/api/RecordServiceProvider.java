/*
 * Defines the contract that a recording service offers its callers. A provider instance is
 * delivered through InitCallback. It then hands out a Recorder, a RecordController for pause,
 * resume and stop with listener and result-callback registration, an EventReporter, a
 * LocationProvider that shows or hides on an Activity, and an AudioRecordConfig. The config is
 * either parsed from JSON off the main thread or built with defaults, and its duration getters
 * convert stored seconds to milliseconds. LocationProvider.Options can only be made through its
 * Builder, which expects an active region to be set before build().
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.Keep;

import com.didi.sdk.business.api.serving.entry.ServingEntry;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

@Keep
public interface RecordServiceProvider {
    /**
     * Lifecycle notifications, registered and unregistered through RecordController.addListener
     * and removeListener.
     */
    interface Listener {
        void onStart();

        void onStop();

        void onPause();

        void onResume();
    }


    /**
     * Declares no members of its own, so any ExtendedListener is accepted wherever a Listener is
     * expected.
     */
    interface ExtendedListener extends Listener {
    }

    interface LocationProvider {
        /**
         * One show overload takes Options built through Options.Builder; the other takes only the
         * Activity.
         */
        void show(Activity activity, final Options options);

        void show(Activity activity);

        void hide(Activity activity);


        /**
         * The constructor is private, so instances come only from Builder.build(); no method
         * changes a field after construction.
         */
        final class Options {

            /**
             * Source-retention marker that is discarded at compile time; it declares no allowed
             * values itself.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface Mode {

            }

            /**
             * Used by the two-argument setOffset when the caller gives no mode.
             */
            public static final int MODE_AUTO = -1;

            /**
             * Builder.mode starts at 0, which matches neither this nor MODE_AUTO if setOffset is
             * never called.
             */
            public static final int MODE_NONE = -2;

            private final int gravity;

            private final int offsetX;

            private final int offsetY;

            /**
             * Not final, unlike its siblings, but only the constructor assigns it.
             */
            private int mode;

            /**
             * Stored by reference, not copied, so later changes to the caller's Rect are visible
             * here.
             */
            private final Rect activeRegion;

            public int getGravity() {
                return gravity;
            }

            public int getOffsetX() {
                return offsetX;
            }

            public int getOffsetY() {
                return offsetY;
            }

            public int getMode() {
                return mode;
            }

            public Rect getActiveRegion() {
                return activeRegion;
            }

            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + gravity +
                        ", mX=" + offsetX +
                        ", mY=" + offsetY +
                        ", mMode=" + mode +
                        ", mActiveRegion=" + activeRegion +
                        '}';
            }

            private Options(int gravity, int offsetX, int offsetY, int mode, Rect activeRegion) {
                this.gravity = gravity;
                this.offsetX = offsetX;
                this.offsetY = offsetY;
                this.mode = mode;
                this.activeRegion = activeRegion;
            }

            public static class Builder {

                /**
                 * Computed once when Builder is first loaded, from the system display metrics at
                 * that moment; a 1080x2340 display gives Rect(0, 0, 1080, 2340).
                 */
                private static final Rect screenRect;

                static {
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    screenRect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                }

                /**
                 * Defaults to the bottom-end corner when setGravity is not called.
                 */
                private int gravity = Gravity.END | Gravity.BOTTOM;

                private int offsetX;

                private int offsetY;

                private int mode;

                private Rect activeRegion;

                /**
                 * Although deprecated, the value is still stored and passed into Options.
                 */
                @Deprecated
                public Builder setGravity(int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                /**
                 * Delegates with MODE_AUTO, so setOffset(10, 20) yields offset (10, 20) and mode
                 * -1.
                 */
                public Builder setOffset(int x, int y) {
                    return setOffset(x, y, MODE_AUTO);
                }

                public Builder setOffset(int x, int y, int mode) {
                    offsetX = x;
                    offsetY = y;
                    this.mode = mode;
                    return this;
                }

                public Builder setActiveRegion(Rect region) {
                    activeRegion = region;
                    return this;
                }

                /**
                 * Passes the shared static screenRect, so every Options built this way references
                 * the same Rect instance.
                 */
                public Builder setActiveRegionToScreen() {
                    return setActiveRegion(screenRect);
                }

                /**
                 * Precondition: an active region must have been set. The assert runs only when
                 * assertions are enabled; otherwise a null region is passed into Options.
                 */
                public Options build() {
                    assert activeRegion != null;
                    return new Options(gravity, offsetX, offsetY, mode, activeRegion);
                }
            }
        }
    }

    /**
     * Carries only a success path with the ready provider; no failure method is declared.
     */
    interface InitCallback {
        void onSuccess(RecordServiceProvider provider);
    }

    /**
     * Registered through RecordController.addCallback and receives an int result code.
     */
    interface ResultCallback {
        void onResult(int resultCode);
    }

    /**
     * Each CODE_n constant has the value n, from 1 to 20.
     */
    interface Code {

        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
        int CODE_11 = 11;
        int CODE_12 = 12;
        int CODE_13 = 13;
        int CODE_14 = 14;
        int CODE_15 = 15;
        int CODE_16 = 16;
        int CODE_17 = 17;
        int CODE_18 = 18;
        int CODE_19 = 19;
        int CODE_20 = 20;

        /**
         * Mixes String and int constants, and many share a value: STATUS_4 and STATUS_9 are both
         * int 1, so one switch cannot use both as case labels. String ones such as STATUS_3 and
         * STATUS_16 (both "1") must be compared with equals().
         */
        interface Status {
            String STATUS_1 = "5";
            String STATUS_2 = "6";
            String STATUS_3 = "1";
            int STATUS_4 = 1;
            int STATUS_5 = 2;
            int STATUS_6 = 3;
            int STATUS_7 = 4;
            int STATUS_8 = 0;
            int STATUS_9 = 1;
            int STATUS_10 = 2;
            int STATUS_11 = 3;
            int STATUS_12 = 4;
            int STATUS_13 = 5;
            int STATUS_14 = 6;
            int STATUS_15 = 7;
            String STATUS_16 = "1";
            String STATUS_17 = "3";
            String STATUS_18 = "2";
            String STATUS_19 = "5";
            String STATUS_20 = "0";
            String STATUS_21 = "5";
            String STATUS_22 = "8";
            String STATUS_23 = "6";
            String STATUS_24 = "0";
            String STATUS_25 = "9";
            String STATUS_26 = "0";
            String STATUS_27 = "10";
            String STATUS_28 = "4";
            String STATUS_29 = "1";
            String STATUS_30 = "11";
            String STATUS_31 = "2";
            String STATUS_32 = "4";
            String STATUS_33 = "2";
            String STATUS_34 = "1";
            String STATUS_35 = "7";
            String STATUS_36 = "0";
            String STATUS_37 = "1";
            int STATUS_38 = -1;
            String STATUS_39 = "0";
            String STATUS_40 = "2";
            String STATUS_41 = "1";
            String STATUS_42 = "7";
            String STATUS_43 = "2";
            String STATUS_44 = "0";
            String STATUS_45 = "3";
            String STATUS_46 = "1";
            String STATUS_47 = "1";
            String STATUS_48 = "4";
            String STATUS_49 = "3";
            String STATUS_50 = "4";
            String STATUS_51 = "2";
            String STATUS_52 = "0";
            String STATUS_53 = "1";
            String STATUS_54 = "4";
            String STATUS_55 = "1";
            String STATUS_56 = "3";
            int STATUS_57 = 1;
            String STATUS_58 = "2";
            String STATUS_59 = "2";
            String STATUS_60 = "6";
            String STATUS_61 = "1";
            String STATUS_62 = "1";
            String STATUS_63 = "3";
            String STATUS_64 = "3";
            String STATUS_65 = "1";
        }
    }

    class AudioRecordConfig {

        public static final int MILLIS_PER_SECOND = 1000;

        private static final int DEFAULT_EXPIRED_DAY = 14;
        /**
         * 600 seconds; getProlongedRecordTime returns it as 600000 ms.
         */
        public static final int DEFAULT_PROLONGED_RECORD_SECONDS = 600;
        /**
         * 30 * 60 = 1800 seconds.
         */
        public static final int MAX_PROLONGED_RECORD_SECONDS = 30 * 60;

        private static final int DEFAULT_PERMISSION_TIMEOUT_SECONDS = 30;

        /**
         * Private default for the segment length, applied only by createDefault.
         */
        private static final int DEFAULT_SEGMENT_LEN = 5;
        public static final int DEFAULT_SEGMENT_SECONDS = 3 * 60;

        public static final int DEFAULT_UPLOAD_RETRY = 5;


        /**
         * JSON keys absent from the input leave their field at 0 or null, because fromJson does
         * not apply the createDefault values.
         */
        @SerializedName("upload_url")
        private String mUploadUrl;
        @SerializedName("max_retry")
        private int mMaxUploadRetry;
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;
        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;
        /**
         * Held in seconds; getGrantPermisTimeoutMillis converts it.
         */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * Runs on a background thread only. Null or empty input throws NullPointerException, and
         * the main thread throws IllegalStateException. Malformed JSON is logged and yields null,
         * so callers must null-check the result.
         */
        public static AudioRecordConfig fromJson(String jsonStr)
                throws NullPointerException, JsonParseException {

            // On a thread with no Looper, myLooper() is null and differs from the main looper, so
            // the check passes.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance," +
                        " shouldn't be invoke in main-thread.");
            }

            // TextUtils.isEmpty treats both null and "" as empty.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, " +
                        "because of empty jsonStr.");
            }

            // Gson's syntax errors are subclasses of JsonParseException, so they also land in this
            // catch rather than propagating.
            try {
                return new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }

            return null;
        }

        /**
         * Sets every duration except prolonged_duration2, which stays 0; microphoneBlock stays
         * null.
         */
        public static AudioRecordConfig createDefault() {

            AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLen(DEFAULT_SEGMENT_LEN);
            config.setAudioExpiredDay(DEFAULT_EXPIRED_DAY);
            config.setGuardTravelTimeSplit(DEFAULT_SEGMENT_SECONDS);
            config.setMaxUploadRetry(DEFAULT_UPLOAD_RETRY);
            config.setGrantPermisTimeout(DEFAULT_PERMISSION_TIMEOUT_SECONDS);
            config.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_SECONDS);
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);

            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            mAudioExpiredDay = audioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int audioSegmentLen) {
            mAudioSegmentLen = audioSegmentLen;
        }

        public void setGuardTravelTimeSplit(int guardTravelTimeSplit) {
            mGuardTravelTimeSplit = guardTravelTimeSplit;
        }

        public int getGuardTravelTimeSplit() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        /**
         * Seconds times 1000: the default 30 gives 30000 ms. Int arithmetic overflows above about
         * 2,147,483 seconds.
         */
        public int getGrantPermisTimeoutMillis() {
            return MILLIS_PER_SECOND * mGrantPermisTimeout;
        }

        public void setGrantPermisTimeout(int grantPermisTimeout) {
            mGrantPermisTimeout = grantPermisTimeout;
        }

        /**
         * Returns milliseconds while the setter takes seconds, so feeding this result back into
         * setProlongedRecordTime multiplies it by 1000 again.
         */
        public int getProlongedRecordTime() {
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int prolongedRecordTime) {
            mProlongedRecordTime = prolongedRecordTime;
        }

        /**
         * Same seconds-to-milliseconds conversion as getProlongedRecordTime; 0 unless set or
         * present in the JSON.
         */
        public int getProlongedRecordTime2() {
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime) {
            mProlongedRecordTime2 = prolongedRecordTime;
        }


        public MicrophoneBlock getMicrophoneBlock() {
            return this.mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            this.mMicrophoneBlock = microphoneBlock;
        }


        /**
         * Prints raw second values; the guard-travel split and the second prolonged duration are
         * not included.
         */
        @Override
        public String toString() {
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }

        /**
         * Serializable, and mapped from the nested "microphone_block" JSON object.
         */
        public static class MicrophoneBlock implements Serializable {


            @SerializedName("text")
            private String mText;


            @SerializedName("tts")
            private String mTts;


            /**
             * Mapped from a JSON integer array; the getter returns the same array instance, not a
             * copy.
             */
            @SerializedName("time_arr")
            private int[] mTimeArr;


            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return this.mText;
            }

            public void setText(String text) {
                this.mText = text;
            }

            public String getTts() {
                return this.mTts;
            }

            public void setTts(String tts) {
                this.mTts = tts;
            }

            public int[] getTimeArr() {
                return this.mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                this.mTimeArr = timeArr;
            }

            public int getFlag() {
                return this.mFlag;
            }

            public void setFlag(int flag) {
                this.mFlag = flag;
            }

            /**
             * Arrays.toString prints the array contents, or "null" when the array is absent.
             */
            @Override
            public String toString() {
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }
    }

    /**
     * Base for concrete recorders. State and control methods are abstract, so each subclass
     * decides how start, pause, stop and reset act.
     */
    abstract class Recorder {

        /**
         * Protected so subclasses can invoke it directly; it is null when the no-argument
         * constructor is used.
         */
        protected RecorderCallbacks.Callback callback;

        public Recorder() {

        }

        /**
         * Stores the callback that getCallback later returns to callers.
         */
        public Recorder(RecorderCallbacks.Callback callback) {
            this.callback = callback;
        }

        public abstract void start();

        public abstract void pause();

        public abstract void stop();

        public abstract void reset();

        public abstract boolean isReady();

        public abstract boolean isPaused();

        public RecorderCallbacks.Callback getCallback() {
            return this.callback;
        }

    }

    /**
     * Control surface for an ongoing recording, plus registration of Listener and ResultCallback
     * objects.
     */
    interface RecordController {
        boolean isRecording();

        void pause();

        void resume();

        void stop();

        void addListener(Listener listener);

        void removeListener(Listener listener);

        void addCallback(ResultCallback callback);

        void removeCallback(ResultCallback callback);
    }

    /**
     * Four overloads report an event code with optional sub-code, track id and tag strings.
     */
    interface EventReporter {
        void report(int eventCode);

        void report(int eventCode, String trackId);

        void report(int eventCode, String subCode, String trackId);

        void report(int eventCode, String subCode, String trackId, String tag);
    }

    EventReporter getEventReporter();

    /**
     * One of two init overloads; this one takes the Activity and a track id, the other an
     * InitCallback.
     */
    void init(Activity activity, String trackId);

    Recorder getRecorder();

    ServingEntry getServingEntry();

    AudioRecordConfig getConfig();

    RecordController getRecordController();

    /**
     * Lets callers check the provider before using its recorder or controller.
     */
    boolean isAvailable();


    /**
     * Gives access to the widget whose placement is described by LocationProvider.Options.
     */
    LocationProvider getLocationProvider();

    void release();

    void init(InitCallback initCallback);
}
