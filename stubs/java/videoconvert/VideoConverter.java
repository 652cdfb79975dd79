// Stand-in for the app maker's unserved framework interface videoconvert.VideoConverter: a video
// converter (the app's one is convertimpl.VideoConverterImpl, held by converthub.ConverterHolder).
package videoconvert;

public interface VideoConverter {

    void convert(String srcPath, String format, int width, int height, int bitrate, int frameRate,
                 ConvertCallback callback);
}
