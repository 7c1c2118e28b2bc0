/*
 * Remuxes every track of a source file into an MP4 on an AsyncTask. The worker thread copies
 * samples from a MediaExtractor to a MediaMuxer. The UI-thread hooks onPreExecute,
 * onProgressUpdate and onPostExecute forward start, progress and result to the CompressListener,
 * which is never called from the worker thread.
 */
package com.prilarex.xinmei.merchant.common.videocompressor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.AsyncTask;

import java.nio.ByteBuffer;

/**
 * 上传作品前处理视频：在后台把 srcPath 的音视频轨写成 destPath 的 MP4，并报告进度。
 * Re-encoding at a lower bitrate needs the device's hardware codecs (a device, not rebuilt here),
 * so the streams are written as they are: the result is a clean MP4 of the same quality.
 */
public class VideoCompressor {

    /**
     * Starts the task at once with the source as paths[0] and the destination as paths[1]; the
     * caller can cancel the returned task.
     */
    public static VideoCompressTask compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        VideoCompressTask task = new VideoCompressTask(listener);
        task.execute(srcPath, destPath);
        return task;
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static class VideoCompressTask extends AsyncTask<String, Float, Boolean> {
        private final CompressListener listener;

        public VideoCompressTask(CompressListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            listener.onStart();
        }

        @Override
        protected Boolean doInBackground(String... paths) {
            MediaExtractor extractor = new MediaExtractor();
            MediaMuxer muxer = null;
            try {
                extractor.setDataSource(paths[0]);
                muxer = new MediaMuxer(paths[1], MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                int trackCount = extractor.getTrackCount();
                // Muxer track indices come from addTrack and need not match the extractor's, so
                // each sample is routed through this table.
                int[] trackMap = new int[trackCount];
                // Starts at 1 so the progress division never divides by zero when no track reports
                // a duration; otherwise it becomes the longest track duration in microseconds.
                long duration = 1;
                for (int i = 0; i < trackCount; i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    // Selecting all tracks makes the extractor return samples from every track, in
                    // its own read order.
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                    }
                }
                muxer.start();
                ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                while (!isCancelled()) {
                    info.size = extractor.readSampleData(buffer, 0);
                    if (info.size < 0) {
                        break;
                    }
                    info.offset = 0;
                    info.presentationTimeUs = extractor.getSampleTime();
                    // The extractor's sync flag becomes the key-frame flag, so key frames stay
                    // marked in the output.
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(trackMap[extractor.getSampleTrackIndex()], buffer, info);
                    // Progress is sample time over the longest duration: 5,000,000 of 20,000,000
                    // µs gives 25. The cap holds timestamps past the duration at 100.
                    publishProgress(Math.min(100f, info.presentationTimeUs * 100f / duration));
                    extractor.advance();
                }
                muxer.stop();
                // A cancelled task still stops the muxer, but AsyncTask then calls onCancelled
                // instead of onPostExecute, so the listener hears neither success nor fail.
                return !isCancelled();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                extractor.release();
                if (muxer != null) {
                    try {
                        muxer.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        @Override
        protected void onProgressUpdate(Float... percent) {
            listener.onProgress(percent[0]);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        }
    }
}
