package androidx.core;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int alpha = 0x7F020031;
    public static final int font = 0x7F020106;
    public static final int fontProviderAuthority = 0x7F020108;
    public static final int fontProviderCerts = 0x7F020109;
    public static final int fontProviderFetchStrategy = 0x7F02010A;
    public static final int fontProviderFetchTimeout = 0x7F02010B;
    public static final int fontProviderPackage = 0x7F02010C;
    public static final int fontProviderQuery = 0x7F02010D;
    public static final int fontStyle = 0x7F02010E;
    public static final int fontVariationSettings = 0x7F02010F;
    public static final int fontWeight = 0x7F020110;
    public static final int ttcIndex = 0x7F020237;
  }

  public static final class color {
    private color() {
    }

    public static final int notification_action_color_filter = 0x7F0400A8;
    public static final int notification_icon_bg_color = 0x7F0400A9;
    public static final int ripple_material_light = 0x7F0400B5;
    public static final int secondary_text_default_material_light = 0x7F0400B7;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int compat_button_inset_horizontal_material = 0x7F050053;
    public static final int compat_button_inset_vertical_material = 0x7F050054;
    public static final int compat_button_padding_horizontal_material = 0x7F050055;
    public static final int compat_button_padding_vertical_material = 0x7F050056;
    public static final int compat_control_corner_material = 0x7F050057;
    public static final int compat_notification_large_icon_max_height = 0x7F050058;
    public static final int compat_notification_large_icon_max_width = 0x7F050059;
    public static final int notification_action_icon_size = 0x7F0500E1;
    public static final int notification_action_text_size = 0x7F0500E2;
    public static final int notification_big_circle_margin = 0x7F0500E3;
    public static final int notification_content_margin_start = 0x7F0500E4;
    public static final int notification_large_icon_height = 0x7F0500E5;
    public static final int notification_large_icon_width = 0x7F0500E6;
    public static final int notification_main_column_padding_top = 0x7F0500E7;
    public static final int notification_media_narrow_margin = 0x7F0500E8;
    public static final int notification_right_icon_size = 0x7F0500E9;
    public static final int notification_right_side_padding_top = 0x7F0500EA;
    public static final int notification_small_icon_background_padding = 0x7F0500EB;
    public static final int notification_small_icon_size_as_large = 0x7F0500EC;
    public static final int notification_subtext_size = 0x7F0500ED;
    public static final int notification_top_pad = 0x7F0500EE;
    public static final int notification_top_pad_large_text = 0x7F0500EF;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int notification_action_background = 0x7F060088;
    public static final int notification_bg = 0x7F060089;
    public static final int notification_bg_low = 0x7F06008A;
    public static final int notification_bg_low_normal = 0x7F06008B;
    public static final int notification_bg_low_pressed = 0x7F06008C;
    public static final int notification_bg_normal = 0x7F06008D;
    public static final int notification_bg_normal_pressed = 0x7F06008E;
    public static final int notification_icon_background = 0x7F06008F;
    public static final int notification_template_icon_bg = 0x7F060090;
    public static final int notification_template_icon_low_bg = 0x7F060091;
    public static final int notification_tile_bg = 0x7F060092;
    public static final int notify_panel_notification_icon_bg = 0x7F060093;
  }

  public static final class id {
    private id() {
    }

    public static final int action_container = 0x7F08000E;
    public static final int action_divider = 0x7F080010;
    public static final int action_image = 0x7F080011;
    public static final int action_text = 0x7F080017;
    public static final int actions = 0x7F080018;
    public static final int async = 0x7F080021;
    public static final int blocking = 0x7F080024;
    public static final int chronometer = 0x7F080037;
    public static final int forever = 0x7F080066;
    public static final int icon = 0x7F08006D;
    public static final int icon_group = 0x7F08006E;
    public static final int info = 0x7F080073;
    public static final int italic = 0x7F080074;
    public static final int line1 = 0x7F080081;
    public static final int line3 = 0x7F080082;
    public static final int normal = 0x7F080091;
    public static final int notification_background = 0x7F080092;
    public static final int notification_main_column = 0x7F080093;
    public static final int notification_main_column_container = 0x7F080094;
    public static final int right_icon = 0x7F08009E;
    public static final int right_side = 0x7F08009F;
    public static final int tag_transition_group = 0x7F0800CF;
    public static final int tag_unhandled_key_event_manager = 0x7F0800D0;
    public static final int tag_unhandled_key_listeners = 0x7F0800D1;
    public static final int text = 0x7F0800D2;
    public static final int text2 = 0x7F0800D3;
    public static final int time = 0x7F0800DB;
    public static final int title = 0x7F0800DC;
  }

  public static final class integer {
    private integer() {
    }

    public static final int status_bar_notification_info_maxnum = 0x7F09000F;
  }

  public static final class layout {
    private layout() {
    }

    public static final int notification_action = 0x7F0B0036;
    public static final int notification_action_tombstone = 0x7F0B0037;
    public static final int notification_template_custom_big = 0x7F0B003E;
    public static final int notification_template_icon_group = 0x7F0B003F;
    public static final int notification_template_part_chronometer = 0x7F0B0043;
    public static final int notification_template_part_time = 0x7F0B0044;
  }

  public static final class string {
    private string() {
    }

    public static final int status_bar_notification_info_overflow = 0x7F0D0079;
  }

  public static final class style {
    private style() {
    }

    public static final int TextAppearance_Compat_Notification = 0x7F0E0138;
    public static final int TextAppearance_Compat_Notification_Info = 0x7F0E0139;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7F0E013B;
    public static final int TextAppearance_Compat_Notification_Time = 0x7F0E013E;
    public static final int TextAppearance_Compat_Notification_Title = 0x7F0E0140;
    public static final int Widget_Compat_NotificationActionContainer = 0x7F0E01F9;
    public static final int Widget_Compat_NotificationActionText = 0x7F0E01FA;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] ColorStateListItem = {0x010101a5, 0x0101031f, 0x7F020031};
    public static final int ColorStateListItem_alpha = 0x00000002;
    public static final int ColorStateListItem_android_alpha = 0x00000001;
    public static final int ColorStateListItem_android_color = 0x00000000;
    public static final int[] FontFamily = { 0x7F020108, 0x7F020109, 0x7F02010A, 0x7F02010B, 0x7F02010C, 0x7F02010D };
    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7F020106, 0x7F02010E, 0x7F02010F, 0x7F020110, 0x7F020237 };
    public static final int FontFamilyFont_android_font = 0x00000000;
    public static final int FontFamilyFont_android_fontStyle = 0x00000002;
    public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
    public static final int FontFamilyFont_android_fontWeight = 0x00000001;
    public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
    public static final int FontFamilyFont_font = 0x00000005;
    public static final int FontFamilyFont_fontStyle = 0x00000006;
    public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
    public static final int FontFamilyFont_fontWeight = 0x00000008;
    public static final int FontFamilyFont_ttcIndex = 0x00000009;
    public static final int FontFamily_fontProviderAuthority = 0x00000000;
    public static final int FontFamily_fontProviderCerts = 0x00000001;
    public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
    public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
    public static final int FontFamily_fontProviderPackage = 0x00000004;
    public static final int FontFamily_fontProviderQuery = 0x00000005;
    public static final int[] GradientColor = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
    public static final int[] GradientColorItem = { 0x010101a5, 0x01010514 };
    public static final int GradientColor_android_centerColor = 0x00000007;
    public static final int GradientColor_android_centerX = 0x00000003;
    public static final int GradientColor_android_centerY = 0x00000004;
    public static final int GradientColor_android_endColor = 0x00000001;
    public static final int GradientColor_android_endX = 0x0000000a;
    public static final int GradientColor_android_endY = 0x0000000b;
    public static final int GradientColor_android_gradientRadius = 0x00000005;
    public static final int GradientColor_android_startColor = 0x00000000;
    public static final int GradientColor_android_startX = 0x00000008;
    public static final int GradientColor_android_startY = 0x00000009;
    public static final int GradientColor_android_tileMode = 0x00000006;
    public static final int GradientColor_android_type = 0x00000002;
    public static final int GradientColorItem_android_color = 0x00000000;
    public static final int GradientColorItem_android_offset = 0x00000001;
  }
}
