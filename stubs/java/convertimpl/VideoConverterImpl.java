// Stand-in for the app maker's unserved framework class convertimpl.VideoConverterImpl: transcodes a
// video with JavaCV (FFmpeg) on an io thread: the frames scaled to the given size at the given frame
// rate, H.264 at the given bitrate (the encoder's default where the bitrate is unknown), the audio
// re-encoded to AAC, into a new file in the app's work folder (WorkPathUtil) in the container of the
// given extension (".mkv" gives Matroska). Progress, success and error reach the callback on the main
// thread.
package convertimpl;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.ffmpeg.global.avformat;
import org.bytedeco.ffmpeg.global.avutil;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.utils.WorkPathUtil;
import videoconvert.ConvertCallback;
import videoconvert.VideoConverter;

public class VideoConverterImpl implements VideoConverter {

    @Override
    public void convert(String srcPath, String format, int width, int height, int bitrate, int frameRate,
                        ConvertCallback callback) {
        String outPath = WorkPathUtil.generateVideoFilePath(null);
        Observable.create((ObservableEmitter<Integer> emitter) -> {
                    transcode(srcPath, outPath, format, width, height, bitrate, frameRate, emitter);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onProgress, e -> callback.onError(e.toString()),
                        () -> callback.onSuccess(outPath));
    }

    private void transcode(String srcPath, String outPath, String format, int width, int height, int bitrate,
                           int frameRate, ObservableEmitter<Integer> emitter) throws Exception {
        try (FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(srcPath)) {
            grabber.start();
            // H.264 in yuv420p takes even sizes only
            try (FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(outPath, width & ~1, height & ~1,
                    grabber.getAudioChannels())) {
                recorder.setFormat(avformat.av_guess_format(null, format, null).name().getString());
                recorder.setVideoCodec(avcodec.AV_CODEC_ID_H264);
                recorder.setPixelFormat(avutil.AV_PIX_FMT_YUV420P);
                recorder.setFrameRate(frameRate);
                if (bitrate > 0) {
                    recorder.setVideoBitrate(bitrate);
                }
                if (grabber.getAudioChannels() > 0) {
                    recorder.setAudioCodec(avcodec.AV_CODEC_ID_AAC);
                    recorder.setSampleRate(grabber.getSampleRate());
                }
                recorder.start();
                int total = grabber.getLengthInVideoFrames();
                int frames = 0;
                int percent = -1;
                Frame frame;
                while ((frame = grabber.grab()) != null) {
                    if (frame.image != null) {
                        // the frame fills each slot of the new frame rate up to its time: repeated where
                        // that rate is higher than the source's, dropped where it is lower
                        long slot = Math.round(frame.timestamp * frameRate / 1000000.0);
                        while (recorder.getFrameNumber() <= slot) {
                            recorder.record(frame);
                        }
                        frames++;
                        if (total > 0 && Math.min(100, frames * 100 / total) != percent) {
                            percent = Math.min(100, frames * 100 / total);
                            emitter.onNext(percent);
                        }
                    } else if (frame.samples != null) {
                        recorder.record(frame);
                    }
                }
            }
        }
    }
}
