package o;

public final class ResourceIds2 {

    public static final class Styleable {
        public static final int[] CircleImageView;
        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;

        static {
            // Attribute ids come from the generated R: aapt v1 numbers attributes itself.
            CircleImageView = de.hdodenhof.circleimageview.R.styleable.CircleImageView;
        }
    }
}
