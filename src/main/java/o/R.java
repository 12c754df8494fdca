package o;

public final class R {
    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131363775;
    }

  public static final class raw {
    public static final int animation = 2131820544;

    public static final int audio = 2131820545;

    public static final int play_config = 2131821035;

    public static final int signature_forte = 2131821037;

    public static final int version_config = 2131821038;
  }

  public static final class string {
    public static final int animation_version = 2131886293;

    public static final int error_play_haptics_feedback = 2131886737;

    public static final int error_prepare_haptics_data = 2131886738;

    public static final int haptics_not_supported_message = 2131886833;

    public static final int remote_upgrade_found = 2131887488;

    public static final int remote_upgrade_successful = 2131887489;

    public static final int sdk_version = 2131887524;
  }

  public static final class styleable {
    public static final int SVGImageView_css = 0;

    public static final int SVGImageView_svg = 1;

    // aapt v1 numbers attributes itself (attr must be its first type), so the attribute ids are
    // read from the generated R rather than written as numbers.
    public static final int[] SVGImageView = new int[] { com.ixvaza.mpossdk.R.attr.css, com.ixvaza.mpossdk.R.attr.svg };

    public static final int SonicView_sonicBackground = 0;

    public static final int[] SonicView = new int[] { com.ixvaza.mpossdk.R.attr.sonicBackground };
  }

  public static final class dimen {
    public static final int sonic_default_height = 2131165898;

    public static final int sonic_default_width = 2131165899;
  }
}
