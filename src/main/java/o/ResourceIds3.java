/*
 * Holds integer constants grouped under a nested dimen class, laid out like an Android R resource
 * table.
 */
package o;

public final class ResourceIds3 {

    public static final class dimen {
        /**
         * Declared without an initialiser and assigned in the static block below. Unlike the other
         * fields, these two are therefore not compile-time constants and are not inlined into
         * callers; they are read from this class at run time.
         */
        public static final int browser_actions_context_menu_max_width;
        public static final int browser_actions_context_menu_min_padding;
        /**
         * This and the following fields are compile-time constants, so javac copies their values
         * into every class that reads them; changing one here requires its callers to be
         * recompiled.
         */
        public static final int compat_button_inset_horizontal_material = 2131165296;
        public static final int compat_button_inset_vertical_material = 2131165297;
        public static final int compat_button_padding_horizontal_material = 2131165298;
        public static final int compat_button_padding_vertical_material = 2131165299;
        public static final int compat_control_corner_material = 2131165300;
        public static final int compat_notification_large_icon_max_height = 2131165301;
        public static final int compat_notification_large_icon_max_width = 2131165302;
        public static final int notification_action_icon_size = 2131165825;
        public static final int notification_action_text_size = 2131165826;
        public static final int notification_big_circle_margin = 2131165827;
        public static final int notification_content_margin_start = 2131165828;
        public static final int notification_large_icon_height = 2131165829;
        public static final int notification_large_icon_width = 2131165830;
        public static final int notification_main_column_padding_top = 2131165831;
        public static final int notification_media_narrow_margin = 2131165832;
        public static final int notification_right_icon_size = 2131165833;
        public static final int notification_right_side_padding_top = 2131165834;
        public static final int notification_small_icon_background_padding = 2131165835;
        public static final int notification_small_icon_size_as_large = 2131165836;
        public static final int notification_subtext_size = 2131165837;
        public static final int notification_top_pad = 2131165838;
        public static final int notification_top_pad_large_text = 2131165839;

        static {
            browser_actions_context_menu_max_width = 2131165275;
            browser_actions_context_menu_min_padding = 2131165276;
        }
    }
}
