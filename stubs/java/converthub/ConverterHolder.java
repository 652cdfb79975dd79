// Stand-in for the app maker's unserved framework class converthub.ConverterHolder: holds the video
// converter the app uses.
package converthub;

import convertimpl.VideoConverterImpl;
import videoconvert.VideoConverter;

public class ConverterHolder {

    public static VideoConverter videoConverter = new VideoConverterImpl();
}
