package com.fendalia.app.ad;

public final class R {
    public static final class anim {
        public static final int mbridge_reward_activity_open = 0x7f010021;
        public static final int mbridge_reward_activity_stay = 0x7f010022;
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class attr {
        public static final int mbridge_click = 0x7f040307;
        public static final int mbridge_data = 0x7f040308;
        public static final int mbridge_effect = 0x7f040309;
        public static final int mbridge_effect_strategy = 0x7f04030a;
        public static final int mbridge_report = 0x7f04030b;
        public static final int mbridge_strategy = 0x7f04030c;
    }

    public static final class bool {
    }

    public static final class color {
        public static final int mbridge_black = 0x7f0602a0;
        public static final int mbridge_black_66 = 0x7f0602a1;
        public static final int mbridge_black_alpha_50 = 0x7f0602a2;
        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0602a3;
        public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0602a4;
        public static final int mbridge_color_999999 = 0x7f0602a5;
        public static final int mbridge_color_cc000000 = 0x7f0602a6;
        public static final int mbridge_common_white = 0x7f0602a7;
        public static final int mbridge_cpb_blue = 0x7f0602a8;
        public static final int mbridge_cpb_blue_dark = 0x7f0602a9;
        public static final int mbridge_cpb_green = 0x7f0602aa;
        public static final int mbridge_cpb_green_dark = 0x7f0602ab;
        public static final int mbridge_cpb_grey = 0x7f0602ac;
        public static final int mbridge_cpb_red = 0x7f0602ad;
        public static final int mbridge_cpb_red_dark = 0x7f0602ae;
        public static final int mbridge_cpb_white = 0x7f0602af;
        public static final int mbridge_dd_grey = 0x7f0602b0;
        public static final int mbridge_ee_grey = 0x7f0602b1;
        public static final int mbridge_interstitial_black = 0x7f0602b2;
        public static final int mbridge_interstitial_white = 0x7f0602b3;
        public static final int mbridge_more_offer_list_bg = 0x7f0602b4;
        public static final int mbridge_nativex_cta_txt_nor = 0x7f0602b5;
        public static final int mbridge_nativex_cta_txt_pre = 0x7f0602b6;
        public static final int mbridge_nativex_land_cta_bg_nor = 0x7f0602b7;
        public static final int mbridge_nativex_por_cta_bg_nor = 0x7f0602b8;
        public static final int mbridge_nativex_por_cta_bg_pre = 0x7f0602b9;
        public static final int mbridge_nativex_sound_bg = 0x7f0602ba;
        public static final int mbridge_purple_200 = 0x7f0602bb;
        public static final int mbridge_purple_500 = 0x7f0602bc;
        public static final int mbridge_purple_700 = 0x7f0602bd;
        public static final int mbridge_reward_black = 0x7f0602be;
        public static final int mbridge_reward_cta_bg = 0x7f0602bf;
        public static final int mbridge_reward_desc_textcolor = 0x7f0602c0;
        public static final int mbridge_reward_endcard_hor_bg = 0x7f0602c1;
        public static final int mbridge_reward_endcard_land_bg = 0x7f0602c2;
        public static final int mbridge_reward_endcard_line_bg = 0x7f0602c3;
        public static final int mbridge_reward_endcard_vast_bg = 0x7f0602c4;
        public static final int mbridge_reward_kiloo_background = 0x7f0602c5;
        public static final int mbridge_reward_layer_text_bg = 0x7f0602c6;
        public static final int mbridge_reward_minicard_bg = 0x7f0602c7;
        public static final int mbridge_reward_six_black_transparent = 0x7f0602c8;
        public static final int mbridge_reward_six_black_transparent1 = 0x7f0602c9;
        public static final int mbridge_reward_six_black_transparent2 = 0x7f0602ca;
        public static final int mbridge_reward_title_textcolor = 0x7f0602cb;
        public static final int mbridge_reward_white = 0x7f0602cc;
        public static final int mbridge_splash_count_time_skip_text_color = 0x7f0602cd;
        public static final int mbridge_teal_200 = 0x7f0602ce;
        public static final int mbridge_teal_700 = 0x7f0602cf;
        public static final int mbridge_video_common_alertview_bg = 0x7f0602d0;
        public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f0602d1;
        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f0602d2;
        public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f0602d3;
        public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f0602d4;
        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f0602d5;
        public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f0602d6;
        public static final int mbridge_video_common_alertview_content_textcolor = 0x7f0602d7;
        public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f0602d8;
        public static final int mbridge_video_common_alertview_title_textcolor = 0x7f0602d9;
        public static final int mbridge_white = 0x7f0602da;
    }

    public static final class dimen {
        public static final int mbridge_video_common_alertview_bg_padding = 0x7f070194;
        public static final int mbridge_video_common_alertview_button_height = 0x7f070195;
        public static final int mbridge_video_common_alertview_button_margintop = 0x7f070196;
        public static final int mbridge_video_common_alertview_button_radius = 0x7f070197;
        public static final int mbridge_video_common_alertview_button_textsize = 0x7f070198;
        public static final int mbridge_video_common_alertview_button_width = 0x7f070199;
        public static final int mbridge_video_common_alertview_content_margintop = 0x7f07019a;
        public static final int mbridge_video_common_alertview_content_size = 0x7f07019b;
        public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f07019c;
        public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f07019d;
        public static final int mbridge_video_common_alertview_title_size = 0x7f07019e;
    }

    public static final class drawable {
        public static final int mbridge_banner_close = 0x7f080199;
        public static final int mbridge_bottom_media_control = 0x7f08019a;
        public static final int mbridge_cm_alertview_bg = 0x7f08019b;
        public static final int mbridge_cm_alertview_cancel_bg = 0x7f08019c;
        public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f08019d;
        public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f08019e;
        public static final int mbridge_cm_alertview_confirm_bg = 0x7f08019f;
        public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f0801a0;
        public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f0801a1;
        public static final int mbridge_cm_backward = 0x7f0801a2;
        public static final int mbridge_cm_backward_disabled = 0x7f0801a3;
        public static final int mbridge_cm_backward_nor = 0x7f0801a4;
        public static final int mbridge_cm_backward_selected = 0x7f0801a5;
        public static final int mbridge_cm_btn_shake = 0x7f0801a6;
        public static final int mbridge_cm_circle_50black = 0x7f0801a7;
        public static final int mbridge_cm_end_animation = 0x7f0801a8;
        public static final int mbridge_cm_exits = 0x7f0801a9;
        public static final int mbridge_cm_exits_nor = 0x7f0801aa;
        public static final int mbridge_cm_exits_selected = 0x7f0801ab;
        public static final int mbridge_cm_feedback_btn_bg = 0x7f0801ac;
        public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f0801ad;
        public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f0801ae;
        public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f0801af;
        public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f0801b0;
        public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f0801b1;
        public static final int mbridge_cm_forward = 0x7f0801b2;
        public static final int mbridge_cm_forward_disabled = 0x7f0801b3;
        public static final int mbridge_cm_forward_nor = 0x7f0801b4;
        public static final int mbridge_cm_forward_selected = 0x7f0801b5;
        public static final int mbridge_cm_head = 0x7f0801b6;
        public static final int mbridge_cm_highlight = 0x7f0801b7;
        public static final int mbridge_cm_progress = 0x7f0801b8;
        public static final int mbridge_cm_progress_drawable = 0x7f0801b9;
        public static final int mbridge_cm_progress_icon = 0x7f0801ba;
        public static final int mbridge_cm_refresh = 0x7f0801bb;
        public static final int mbridge_cm_refresh_nor = 0x7f0801bc;
        public static final int mbridge_cm_refresh_selected = 0x7f0801bd;
        public static final int mbridge_cm_tail = 0x7f0801be;
        public static final int mbridge_demo_star_nor = 0x7f0801bf;
        public static final int mbridge_demo_star_sel = 0x7f0801c0;
        public static final int mbridge_download_message_dialog_star_sel = 0x7f0801c1;
        public static final int mbridge_download_message_dilaog_star_nor = 0x7f0801c2;
        public static final int mbridge_finger_media_control = 0x7f0801c3;
        public static final int mbridge_icon_click_circle = 0x7f0801c4;
        public static final int mbridge_icon_click_hand = 0x7f0801c5;
        public static final int mbridge_icon_play_bg = 0x7f0801c6;
        public static final int mbridge_interstitial_close = 0x7f0801c7;
        public static final int mbridge_interstitial_over = 0x7f0801c8;
        public static final int mbridge_native_bg_loading_camera = 0x7f0801c9;
        public static final int mbridge_nativex_close = 0x7f0801ca;
        public static final int mbridge_nativex_cta_land_nor = 0x7f0801cb;
        public static final int mbridge_nativex_cta_land_pre = 0x7f0801cc;
        public static final int mbridge_nativex_cta_por_nor = 0x7f0801cd;
        public static final int mbridge_nativex_cta_por_pre = 0x7f0801ce;
        public static final int mbridge_nativex_full_land_close = 0x7f0801cf;
        public static final int mbridge_nativex_full_protial_close = 0x7f0801d0;
        public static final int mbridge_nativex_fullview_background = 0x7f0801d1;
        public static final int mbridge_nativex_pause = 0x7f0801d2;
        public static final int mbridge_nativex_play = 0x7f0801d3;
        public static final int mbridge_nativex_play_bg = 0x7f0801d4;
        public static final int mbridge_nativex_play_progress = 0x7f0801d5;
        public static final int mbridge_nativex_sound1 = 0x7f0801d6;
        public static final int mbridge_nativex_sound2 = 0x7f0801d7;
        public static final int mbridge_nativex_sound3 = 0x7f0801d8;
        public static final int mbridge_nativex_sound4 = 0x7f0801d9;
        public static final int mbridge_nativex_sound5 = 0x7f0801da;
        public static final int mbridge_nativex_sound6 = 0x7f0801db;
        public static final int mbridge_nativex_sound7 = 0x7f0801dc;
        public static final int mbridge_nativex_sound8 = 0x7f0801dd;
        public static final int mbridge_nativex_sound_animation = 0x7f0801de;
        public static final int mbridge_nativex_sound_bg = 0x7f0801df;
        public static final int mbridge_nativex_sound_close = 0x7f0801e0;
        public static final int mbridge_nativex_sound_open = 0x7f0801e1;
        public static final int mbridge_order_layout_list_bg = 0x7f0801e2;
        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0801e3;
        public static final int mbridge_reward_close = 0x7f0801e4;
        public static final int mbridge_reward_close_ec = 0x7f0801e5;
        public static final int mbridge_reward_end_close_shape_oval = 0x7f0801e6;
        public static final int mbridge_reward_end_land_shape = 0x7f0801e7;
        public static final int mbridge_reward_end_pager_logo = 0x7f0801e8;
        public static final int mbridge_reward_end_shape_oval = 0x7f0801e9;
        public static final int mbridge_reward_flag_cn = 0x7f0801ea;
        public static final int mbridge_reward_flag_en = 0x7f0801eb;
        public static final int mbridge_reward_more_offer_default_bg = 0x7f0801ec;
        public static final int mbridge_reward_notice = 0x7f0801ed;
        public static final int mbridge_reward_popview_close = 0x7f0801ee;
        public static final int mbridge_reward_shape_choice = 0x7f0801ef;
        public static final int mbridge_reward_shape_choice_rl = 0x7f0801f0;
        public static final int mbridge_reward_shape_end_pager = 0x7f0801f1;
        public static final int mbridge_reward_shape_mf_selector = 0x7f0801f2;
        public static final int mbridge_reward_shape_mof_like_normal = 0x7f0801f3;
        public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0801f4;
        public static final int mbridge_reward_shape_order = 0x7f0801f5;
        public static final int mbridge_reward_shape_order_history = 0x7f0801f6;
        public static final int mbridge_reward_shape_progress = 0x7f0801f7;
        public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0801f8;
        public static final int mbridge_reward_sound_close = 0x7f0801f9;
        public static final int mbridge_reward_sound_open = 0x7f0801fa;
        public static final int mbridge_reward_two_title_arabia_land = 0x7f0801fb;
        public static final int mbridge_reward_two_title_arabia_por = 0x7f0801fc;
        public static final int mbridge_reward_two_title_en_land = 0x7f0801fd;
        public static final int mbridge_reward_two_title_en_por = 0x7f0801fe;
        public static final int mbridge_reward_two_title_france_land = 0x7f0801ff;
        public static final int mbridge_reward_two_title_france_por = 0x7f080200;
        public static final int mbridge_reward_two_title_germany_land = 0x7f080201;
        public static final int mbridge_reward_two_title_germany_por = 0x7f080202;
        public static final int mbridge_reward_two_title_japan_land = 0x7f080203;
        public static final int mbridge_reward_two_title_japan_por = 0x7f080204;
        public static final int mbridge_reward_two_title_korea_land = 0x7f080205;
        public static final int mbridge_reward_two_title_korea_por = 0x7f080206;
        public static final int mbridge_reward_two_title_russian_land = 0x7f080207;
        public static final int mbridge_reward_two_title_russian_por = 0x7f080208;
        public static final int mbridge_reward_two_title_zh = 0x7f080209;
        public static final int mbridge_reward_two_title_zh_trad = 0x7f08020a;
        public static final int mbridge_reward_user = 0x7f08020b;
        public static final int mbridge_reward_vast_end_close = 0x7f08020c;
        public static final int mbridge_reward_vast_end_ok = 0x7f08020d;
        public static final int mbridge_reward_video_icon = 0x7f08020e;
        public static final int mbridge_reward_video_progress_bg = 0x7f08020f;
        public static final int mbridge_reward_video_progressbar_bg = 0x7f080210;
        public static final int mbridge_reward_video_time_count_num_bg = 0x7f080211;
        public static final int mbridge_shape_btn = 0x7f080212;
        public static final int mbridge_shape_corners_bg = 0x7f080213;
        public static final int mbridge_shape_line = 0x7f080214;
        public static final int mbridge_shape_splash_circle_14 = 0x7f080215;
        public static final int mbridge_shape_splash_corners_14 = 0x7f080216;
        public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f080217;
        public static final int mbridge_slide_hand = 0x7f080218;
        public static final int mbridge_slide_rightarrow = 0x7f080219;
        public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f08021a;
        public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f08021b;
        public static final int mbridge_splash_adchoice = 0x7f08021c;
        public static final int mbridge_splash_btn_arrow_right = 0x7f08021d;
        public static final int mbridge_splash_btn_circle = 0x7f08021e;
        public static final int mbridge_splash_btn_finger = 0x7f08021f;
        public static final int mbridge_splash_btn_go = 0x7f080220;
        public static final int mbridge_splash_btn_light = 0x7f080221;
        public static final int mbridge_splash_button_bg_gray = 0x7f080222;
        public static final int mbridge_splash_button_bg_gray_55 = 0x7f080223;
        public static final int mbridge_splash_button_bg_green = 0x7f080224;
        public static final int mbridge_splash_close_bg = 0x7f080225;
        public static final int mbridge_splash_m_circle = 0x7f080226;
        public static final int mbridge_splash_notice = 0x7f080227;
        public static final int mbridge_splash_pop_ad = 0x7f080228;
        public static final int mbridge_splash_pop_ad_en = 0x7f080229;
        public static final int mbridge_splash_popview_close = 0x7f08022a;
        public static final int mbridge_splash_popview_default = 0x7f08022b;
        public static final int mbridge_video_common_full_star = 0x7f08022c;
        public static final int mbridge_video_common_full_while_star = 0x7f08022d;
        public static final int mbridge_video_common_half_star = 0x7f08022e;
    }

    public static final class font {
    }

    public static final class id {
        public static final int mbridge_animation_click_view = 0x7f0a024a;
        public static final int mbridge_bottom_finger_bg = 0x7f0a024b;
        public static final int mbridge_bottom_icon_iv = 0x7f0a024c;
        public static final int mbridge_bottom_item_rl = 0x7f0a024d;
        public static final int mbridge_bottom_iv = 0x7f0a024e;
        public static final int mbridge_bottom_play_bg = 0x7f0a024f;
        public static final int mbridge_bottom_ration = 0x7f0a0250;
        public static final int mbridge_bottom_title_tv = 0x7f0a0251;
        public static final int mbridge_bt_container = 0x7f0a0252;
        public static final int mbridge_bt_container_root = 0x7f0a0253;
        public static final int mbridge_center_view = 0x7f0a0254;
        public static final int mbridge_choice_frl = 0x7f0a0255;
        public static final int mbridge_choice_one_countdown_tv = 0x7f0a0256;
        public static final int mbridge_cta_layout = 0x7f0a0257;
        public static final int mbridge_ec_layout_center = 0x7f0a0258;
        public static final int mbridge_ec_layout_top = 0x7f0a0259;
        public static final int mbridge_full_animation_content = 0x7f0a025a;
        public static final int mbridge_full_animation_player = 0x7f0a025b;
        public static final int mbridge_full_iv_close = 0x7f0a025c;
        public static final int mbridge_full_pb_loading = 0x7f0a025d;
        public static final int mbridge_full_player_parent = 0x7f0a025e;
        public static final int mbridge_full_rl_close = 0x7f0a025f;
        public static final int mbridge_full_rl_playcontainer = 0x7f0a0260;
        public static final int mbridge_full_tv_display_content = 0x7f0a0261;
        public static final int mbridge_full_tv_display_description = 0x7f0a0262;
        public static final int mbridge_full_tv_display_icon = 0x7f0a0263;
        public static final int mbridge_full_tv_display_title = 0x7f0a0264;
        public static final int mbridge_full_tv_feeds_star = 0x7f0a0265;
        public static final int mbridge_full_tv_install = 0x7f0a0266;
        public static final int mbridge_interstitial_iv_close = 0x7f0a0267;
        public static final int mbridge_interstitial_pb = 0x7f0a0268;
        public static final int mbridge_interstitial_wv = 0x7f0a0269;
        public static final int mbridge_iv_adbanner = 0x7f0a026a;
        public static final int mbridge_iv_adbanner_bg = 0x7f0a026b;
        public static final int mbridge_iv_appicon = 0x7f0a026c;
        public static final int mbridge_iv_close = 0x7f0a026d;
        public static final int mbridge_iv_flag = 0x7f0a026e;
        public static final int mbridge_iv_icon = 0x7f0a026f;
        public static final int mbridge_iv_iconbg = 0x7f0a0270;
        public static final int mbridge_iv_link = 0x7f0a0271;
        public static final int mbridge_iv_logo = 0x7f0a0272;
        public static final int mbridge_iv_pause = 0x7f0a0273;
        public static final int mbridge_iv_play = 0x7f0a0274;
        public static final int mbridge_iv_playend_pic = 0x7f0a0275;
        public static final int mbridge_iv_sound = 0x7f0a0276;
        public static final int mbridge_iv_sound_animation = 0x7f0a0277;
        public static final int mbridge_iv_vastclose = 0x7f0a0278;
        public static final int mbridge_iv_vastok = 0x7f0a0279;
        public static final int mbridge_layout_bottomLayout = 0x7f0a027a;
        public static final int mbridge_ll_loading = 0x7f0a027b;
        public static final int mbridge_ll_playerview_container = 0x7f0a027c;
        public static final int mbridge_lv_desc_tv = 0x7f0a027d;
        public static final int mbridge_lv_icon_iv = 0x7f0a027e;
        public static final int mbridge_lv_item_rl = 0x7f0a027f;
        public static final int mbridge_lv_iv = 0x7f0a0280;
        public static final int mbridge_lv_iv_bg = 0x7f0a0281;
        public static final int mbridge_lv_iv_burl = 0x7f0a0282;
        public static final int mbridge_lv_iv_cover = 0x7f0a0283;
        public static final int mbridge_lv_sv_starlevel = 0x7f0a0284;
        public static final int mbridge_lv_title_tv = 0x7f0a0285;
        public static final int mbridge_lv_tv_install = 0x7f0a0286;
        public static final int mbridge_more_offer_ll_item = 0x7f0a0287;
        public static final int mbridge_moreoffer_hls = 0x7f0a0288;
        public static final int mbridge_my_big_img = 0x7f0a0289;
        public static final int mbridge_native_ec_controller = 0x7f0a028a;
        public static final int mbridge_native_ec_layer_layout = 0x7f0a028b;
        public static final int mbridge_native_ec_layout = 0x7f0a028c;
        public static final int mbridge_native_endcard_feed_btn = 0x7f0a028d;
        public static final int mbridge_native_order_camp_controller = 0x7f0a028e;
        public static final int mbridge_native_order_camp_feed_btn = 0x7f0a028f;
        public static final int mbridge_native_pb = 0x7f0a0290;
        public static final int mbridge_native_rl_root = 0x7f0a0291;
        public static final int mbridge_nativex_webview_layout = 0x7f0a0292;
        public static final int mbridge_nativex_webview_layout_webview = 0x7f0a0293;
        public static final int mbridge_order_view_h_lv = 0x7f0a0294;
        public static final int mbridge_order_view_iv_close = 0x7f0a0295;
        public static final int mbridge_order_view_lv = 0x7f0a0296;
        public static final int mbridge_order_viewed_tv = 0x7f0a0297;
        public static final int mbridge_playercommon_ll_loading = 0x7f0a0298;
        public static final int mbridge_playercommon_ll_sur_container = 0x7f0a0299;
        public static final int mbridge_playercommon_rl_root = 0x7f0a029a;
        public static final int mbridge_progress = 0x7f0a029b;
        public static final int mbridge_progressBar = 0x7f0a029c;
        public static final int mbridge_progressBar1 = 0x7f0a029d;
        public static final int mbridge_reward_bottom_widget = 0x7f0a029e;
        public static final int mbridge_reward_choice_one_like_iv = 0x7f0a029f;
        public static final int mbridge_reward_click_tv = 0x7f0a02a0;
        public static final int mbridge_reward_cta_layout = 0x7f0a02a1;
        public static final int mbridge_reward_desc_tv = 0x7f0a02a2;
        public static final int mbridge_reward_end_card_item_iv = 0x7f0a02a3;
        public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a02a4;
        public static final int mbridge_reward_end_card_like_tv = 0x7f0a02a5;
        public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a02a6;
        public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a02a7;
        public static final int mbridge_reward_icon_riv = 0x7f0a02a8;
        public static final int mbridge_reward_logo_iv = 0x7f0a02a9;
        public static final int mbridge_reward_popview = 0x7f0a02aa;
        public static final int mbridge_reward_root_container = 0x7f0a02ab;
        public static final int mbridge_reward_segment_progressbar = 0x7f0a02ac;
        public static final int mbridge_reward_stars_mllv = 0x7f0a02ad;
        public static final int mbridge_reward_title_tv = 0x7f0a02ae;
        public static final int mbridge_rl_content = 0x7f0a02af;
        public static final int mbridge_rl_mediaview_root = 0x7f0a02b0;
        public static final int mbridge_rl_playing_close = 0x7f0a02b1;
        public static final int mbridge_sound_switch = 0x7f0a02b2;
        public static final int mbridge_splash_feedback = 0x7f0a02b3;
        public static final int mbridge_splash_iv_foregroundimage = 0x7f0a02b4;
        public static final int mbridge_splash_iv_icon = 0x7f0a02b5;
        public static final int mbridge_splash_iv_image = 0x7f0a02b6;
        public static final int mbridge_splash_iv_image_bg = 0x7f0a02b7;
        public static final int mbridge_splash_iv_link = 0x7f0a02b8;
        public static final int mbridge_splash_landscape_foreground = 0x7f0a02b9;
        public static final int mbridge_splash_layout_appinfo = 0x7f0a02ba;
        public static final int mbridge_splash_layout_foreground = 0x7f0a02bb;
        public static final int mbridge_splash_topcontroller = 0x7f0a02bc;
        public static final int mbridge_splash_tv_adcircle = 0x7f0a02bd;
        public static final int mbridge_splash_tv_adrect = 0x7f0a02be;
        public static final int mbridge_splash_tv_app_desc = 0x7f0a02bf;
        public static final int mbridge_splash_tv_appinfo = 0x7f0a02c0;
        public static final int mbridge_splash_tv_click = 0x7f0a02c1;
        public static final int mbridge_splash_tv_permission = 0x7f0a02c2;
        public static final int mbridge_splash_tv_privacy = 0x7f0a02c3;
        public static final int mbridge_splash_tv_skip = 0x7f0a02c4;
        public static final int mbridge_splash_tv_title = 0x7f0a02c5;
        public static final int mbridge_sv_starlevel = 0x7f0a02c6;
        public static final int mbridge_tag_icon = 0x7f0a02c7;
        public static final int mbridge_tag_title = 0x7f0a02c8;
        public static final int mbridge_temp_container = 0x7f0a02c9;
        public static final int mbridge_textView = 0x7f0a02ca;
        public static final int mbridge_text_layout = 0x7f0a02cb;
        public static final int mbridge_textureview = 0x7f0a02cc;
        public static final int mbridge_title_layout = 0x7f0a02cd;
        public static final int mbridge_top_control = 0x7f0a02ce;
        public static final int mbridge_top_finger_bg = 0x7f0a02cf;
        public static final int mbridge_top_icon_iv = 0x7f0a02d0;
        public static final int mbridge_top_item_rl = 0x7f0a02d1;
        public static final int mbridge_top_iv = 0x7f0a02d2;
        public static final int mbridge_top_play_bg = 0x7f0a02d3;
        public static final int mbridge_top_ration = 0x7f0a02d4;
        public static final int mbridge_top_title_tv = 0x7f0a02d5;
        public static final int mbridge_tv_appdesc = 0x7f0a02d6;
        public static final int mbridge_tv_apptitle = 0x7f0a02d7;
        public static final int mbridge_tv_count = 0x7f0a02d8;
        public static final int mbridge_tv_cta = 0x7f0a02d9;
        public static final int mbridge_tv_desc = 0x7f0a02da;
        public static final int mbridge_tv_install = 0x7f0a02db;
        public static final int mbridge_tv_number = 0x7f0a02dc;
        public static final int mbridge_tv_number_layout = 0x7f0a02dd;
        public static final int mbridge_tv_reward_status = 0x7f0a02de;
        public static final int mbridge_tv_title = 0x7f0a02df;
        public static final int mbridge_tv_vasttag = 0x7f0a02e0;
        public static final int mbridge_tv_vasttitle = 0x7f0a02e1;
        public static final int mbridge_vec_btn = 0x7f0a02e2;
        public static final int mbridge_vec_iv_close = 0x7f0a02e3;
        public static final int mbridge_vec_iv_icon = 0x7f0a02e4;
        public static final int mbridge_vec_tv_desc = 0x7f0a02e5;
        public static final int mbridge_vec_tv_title = 0x7f0a02e6;
        public static final int mbridge_vfpv = 0x7f0a02e7;
        public static final int mbridge_vfpv_fl = 0x7f0a02e8;
        public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a02e9;
        public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a02ea;
        public static final int mbridge_video_common_alertview_contentview = 0x7f0a02eb;
        public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a02ec;
        public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a02ed;
        public static final int mbridge_video_common_alertview_titleview = 0x7f0a02ee;
        public static final int mbridge_video_progress_bar = 0x7f0a02ef;
        public static final int mbridge_video_templete_container = 0x7f0a02f0;
        public static final int mbridge_video_templete_progressbar = 0x7f0a02f1;
        public static final int mbridge_video_templete_videoview = 0x7f0a02f2;
        public static final int mbridge_video_templete_webview_parent = 0x7f0a02f3;
        public static final int mbridge_videoview_bg = 0x7f0a02f4;
        public static final int mbridge_view_cover = 0x7f0a02f5;
        public static final int mbridge_viewgroup_ctaroot = 0x7f0a02f6;
        public static final int mbridge_windwv_close = 0x7f0a02f7;
        public static final int mbridge_windwv_content_rl = 0x7f0a02f8;
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
        public static final int mbridge_bt_container = 0x7f0d00b4;
        public static final int mbridge_cm_alertview = 0x7f0d00b5;
        public static final int mbridge_cm_feedback_notice_layout = 0x7f0d00b6;
        public static final int mbridge_cm_feedbackview = 0x7f0d00b7;
        public static final int mbridge_cm_loading_layout = 0x7f0d00b8;
        public static final int mbridge_interstitial_activity = 0x7f0d00b9;
        public static final int mbridge_more_offer_activity = 0x7f0d00ba;
        public static final int mbridge_nativex_fullbasescreen = 0x7f0d00bb;
        public static final int mbridge_nativex_fullscreen_top = 0x7f0d00bc;
        public static final int mbridge_nativex_mbmediaview = 0x7f0d00bd;
        public static final int mbridge_nativex_playerview = 0x7f0d00be;
        public static final int mbridge_order_layout_item = 0x7f0d00bf;
        public static final int mbridge_order_layout_list_landscape = 0x7f0d00c0;
        public static final int mbridge_order_layout_list_portrait = 0x7f0d00c1;
        public static final int mbridge_playercommon_player_view = 0x7f0d00c2;
        public static final int mbridge_reward_activity_video_templete = 0x7f0d00c3;
        public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d00c4;
        public static final int mbridge_reward_clickable_cta = 0x7f0d00c5;
        public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d00c6;
        public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d00c7;
        public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d00c8;
        public static final int mbridge_reward_endcard_h5 = 0x7f0d00c9;
        public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d00ca;
        public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d00cb;
        public static final int mbridge_reward_endcard_native_hor = 0x7f0d00cc;
        public static final int mbridge_reward_endcard_native_land = 0x7f0d00cd;
        public static final int mbridge_reward_endcard_vast = 0x7f0d00ce;
        public static final int mbridge_reward_layer_floor = 0x7f0d00cf;
        public static final int mbridge_reward_layer_floor_302 = 0x7f0d00d0;
        public static final int mbridge_reward_layer_floor_802 = 0x7f0d00d1;
        public static final int mbridge_reward_layer_floor_904 = 0x7f0d00d2;
        public static final int mbridge_reward_layer_floor_bottom = 0x7f0d00d3;
        public static final int mbridge_reward_more_offer_view = 0x7f0d00d4;
        public static final int mbridge_reward_videoend_cover = 0x7f0d00d5;
        public static final int mbridge_reward_videoview_item = 0x7f0d00d6;
        public static final int mbridge_reward_view_tag_item = 0x7f0d00d7;
        public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d00d8;
        public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d00d9;
        public static final int mbridge_splash_landscape = 0x7f0d00da;
        public static final int mbridge_splash_portrait = 0x7f0d00db;
    }

    public static final class menu {
    }

    public static final class mipmap {
    }

    public static final class plurals {
    }

    public static final class raw {
    }

    public static final class string {
        public static final int mbridge_cm_feedback_btn_text = 0x7f1200d3;
        public static final int mbridge_cm_feedback_dialog_close_close = 0x7f1200d4;
        public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f1200d5;
        public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f1200d6;
        public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f1200d7;
        public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f1200d8;
        public static final int mbridge_cm_feedback_dialog_content_other = 0x7f1200d9;
        public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f1200da;
        public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f1200db;
        public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f1200dc;
        public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f1200dd;
        public static final int mbridge_cm_feedback_dialog_title = 0x7f1200de;
        public static final int mbridge_reward_appdesc = 0x7f1200df;
        public static final int mbridge_reward_apptitle = 0x7f1200e0;
        public static final int mbridge_reward_clickable_cta_btntext = 0x7f1200e1;
        public static final int mbridge_reward_endcard_ad = 0x7f1200e2;
        public static final int mbridge_reward_endcard_vast_notice = 0x7f1200e3;
        public static final int mbridge_reward_heat_count_unit = 0x7f1200e4;
        public static final int mbridge_reward_install = 0x7f1200e5;
        public static final int mbridge_reward_video_view_reward_time_complete = 0x7f1200e6;
        public static final int mbridge_reward_video_view_reward_time_left = 0x7f1200e7;
        public static final int mbridge_reward_viewed_text_str = 0x7f1200e8;
        public static final int mbridge_splash_count_time_can_skip = 0x7f1200e9;
        public static final int mbridge_splash_count_time_can_skip_not = 0x7f1200ea;
        public static final int mbridge_splash_count_time_can_skip_s = 0x7f1200eb;
    }

    public static final class style {
        public static final int mbridge_common_activity_style = 0x7f13046f;
        public static final int mbridge_reward_theme = 0x7f130470;
        public static final int mbridge_transparent_common_activity_style = 0x7f130471;
        public static final int mbridge_transparent_theme = 0x7f130472;
    }

    public static final class styleable {
        public static final int[] viewAttrIds;

        static {
            viewAttrIds = new int[]{0x7f040301};
        }
    }

    public static final class xml {
    }
}
