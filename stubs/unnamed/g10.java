package unnamed;

/** ExoPlayer's MediaCodecRenderer (stand-in): only its DecoderInitializationException. */
public final class g10 {
    /** b the MIME type, c whether a secure decoder was needed, d the failed decoder or null. */
    public static final class a extends Exception {
        public final String b;
        public final boolean c;
        public final Codec d;

        public a(Throwable cause, String mimeType, boolean secure, Codec codec) {
            // Sets no message, unlike ExoPlayer, which builds one from the failing format.
            super(cause);
            b = mimeType;
            c = secure;
            d = codec;
        }
    }

    /** ExoPlayer's MediaCodecInfo: a is the decoder's name. */
    public static final class Codec {
        public final String a;

        public Codec(String name) { a = name; }
    }
}
