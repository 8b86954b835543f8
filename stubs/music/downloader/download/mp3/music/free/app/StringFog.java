// Stand-in for the string-hiding tool whose decoder the build lacks: it decodes nothing.
// The hidden strings were emptied, so every one of them reads as "".
package music.downloader.download.mp3.music.free.app;

import java.nio.charset.StandardCharsets;

public class StringFog {

    public static String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
