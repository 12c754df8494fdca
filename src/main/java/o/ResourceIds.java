/*
 * Groups integer resource identifiers by kind (font, id, layout and raw) as static constants in
 * nested classes. This is the same layout as a generated Android R class.
 */
package o;

public final class ResourceIds {
    public static final class font {
        /**
         * These fields are declared without an initializer and assigned in the static block below,
         * so they are not compile-time constants. Other classes read them at run time instead of
         * copying the values in.
         */
        public static final int noto_sans_arabic;
        public static final int noto_sans_georgian;
        public static final int noto_sans_hebrew;
        public static final int noto_sans_japanese;
        public static final int noto_sans_khmer;
        public static final int noto_sans_korean;
        public static final int noto_sans_simplified_chinese;
        public static final int noto_sans_thai;
        public static final int noto_sans_traditional_chinese;
        public static final int visa_font;

        static {
            // Every blank final field in this class must be assigned exactly once in this block.
            // Leaving one out, or assigning a field twice, is a compile error.
            noto_sans_arabic = 2131296256;
            noto_sans_georgian = 2131296257;
            noto_sans_hebrew = 2131296258;
            noto_sans_japanese = 2131296259;
            noto_sans_khmer = 2131296260;
            noto_sans_korean = 2131296261;
            noto_sans_simplified_chinese = 2131296262;
            noto_sans_thai = 2131296263;
            noto_sans_traditional_chinese = 2131296264;
            visa_font = 2131296265;
        }
    }

    public static final class id {
        public static final int a;
        public static final int backdrop_canvas;
        public static final int checkmark_bottom_spacer;
        public static final int checkmark_group;
        public static final int checkmark_space;
        public static final int checkmark_text;
        public static final int checkmark_tick;
        public static final int checkmark_top_spacer;
        public static final int i;
        public static final int logo_group;
        /**
         * Unlike most of its neighbors, this field has a constant initializer, which makes it a
         * compile-time constant. The compiler copies its value into each class that reads it, so
         * changing it means recompiling those readers too.
         */
        public static final int logo_left_spacer = 2131362798;
        public static final int logo_right_spacer = 2131362799;
        public static final int s;
        /**
         * This is also an initialized constant, so it must not be assigned again in the static
         * block below.
         */
        public static final int sensory_branding_container = 2131363242;
        public static final int v_left;
        public static final int v_left_mask;
        public static final int v_right;
        public static final int v_right_mask;

        static {
            // This id block holds the most entries. Mixing inline constants with values assigned
            // here means only some id fields are inlined at their use sites.
            a = 2131361825;
            backdrop_canvas = 2131362021;
            checkmark_bottom_spacer = 2131362183;
            checkmark_group = 2131362184;
            checkmark_space = 2131362185;
            checkmark_text = 2131362186;
            checkmark_tick = 2131362187;
            checkmark_top_spacer = 2131362188;
            i = 2131362592;
            logo_group = 2131362797;
            s = 2131363171;
            v_left = 2131363750;
            v_left_mask = 2131363751;
            v_right = 2131363755;
            v_right_mask = 2131363756;
        }
    }

    public static final class layout {
        /**
         * Layout ids follow the same pattern: they are assigned in the static block and read at
         * run time.
         */
        public static final int checkmark_layer;
        public static final int logo_layer;
        public static final int sensory_branding;

        static {
            checkmark_layer = 2131558469;
            logo_layer = 2131558605;
            sensory_branding = 2131558856;
        }
    }

    public static final class raw {
        /**
         * Raw resource ids follow the same pattern: they are assigned in the static block and are
         * not inlined into callers.
         */
        public static final int languages;
        public static final int visa_sound;

        static {
            languages = 2131821034;
            visa_sound = 2131821039;
        }
    }
}
