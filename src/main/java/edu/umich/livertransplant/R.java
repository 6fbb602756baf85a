package edu.umich.livertransplant;

/**
 * Wrapper class for all resources
 */

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int background_blue = 2131034138;
        public static int black = 2131034143;
        public static int colorAccent = 2131034152;
        public static int colorPrimary = 2131034153;
        public static int colorPrimaryDark = 2131034154;
        public static int drawer_text = 2131034170;
        public static int grey = 2131034174;
        public static int selected_drawer_text = 2131034206;
        public static int top_background_blue = 2131034215;
        public static int white = 2131034216;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131099722;
        public static int activity_vertical_margin = 2131099723;
        public static int fab_margin = 2131099769;
        public static int header_button_height = 2131099773;
        public static int nav_header_height = 2131099784;
        public static int nav_header_vertical_spacing = 2131099785;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_calculator = 2131165281;
        public static int ic_contact = 2131165282;
        public static int ic_contact_blue = 2131165283;
        public static int ic_email = 2131165284;
        public static int ic_facebook = 2131165285;
        public static int ic_getting_started = 2131165286;
        public static int ic_header = 2131165287;
        public static int ic_home = 2131165288;
        public static int ic_home_blue = 2131165289;
        public static int ic_insurance = 2131165290;
        public static int ic_insurance_blue = 2131165291;
        public static int ic_kidney = 2131165292;
        public static int ic_kidney_blue = 2131165293;
        public static int ic_livericon = 2131165294;
        public static int ic_logo = 2131165295;
        public static int ic_medicines = 2131165296;
        public static int ic_medicines_blue = 2131165297;
        public static int ic_mentor = 2131165298;
        public static int ic_mentor_blue = 2131165299;
        public static int ic_menu_camera = 2131165300;
        public static int ic_menu_gallery = 2131165301;
        public static int ic_menu_item = 2131165302;
        public static int ic_menu_item_blue = 2131165303;
        public static int ic_menu_manage = 2131165304;
        public static int ic_menu_send = 2131165305;
        public static int ic_menu_share = 2131165306;
        public static int ic_menu_slideshow = 2131165307;
        public static int ic_my_um = 2131165308;
        public static int ic_my_um_blue = 2131165309;
        public static int ic_nutrition = 2131165310;
        public static int ic_nutrution_blue = 2131165311;
        public static int ic_phone = 2131165312;
        public static int ic_psych = 2131165313;
        public static int ic_psych_blue = 2131165314;
        public static int ic_transplant = 2131165315;
        public static int ic_transplant_blue = 2131165316;
        public static int ic_who = 2131165317;
        public static int ic_who_blue = 2131165318;
        public static int side_nav_bar = 2131165332;
    }

    public static final class id {
        private id() {}

        public static int action_home = 2131230737;
        public static int drawer_layout = 2131230779;
        public static int header_e_mail = 2131230794;
        public static int header_facebook = 2131230795;
        public static int header_phone = 2131230796;
        public static int imageView = 2131230803;
        public static int nav_calculator = 2131230819;
        public static int nav_contact = 2131230820;
        public static int nav_getting_started = 2131230821;
        public static int nav_insurance = 2131230822;
        public static int nav_kidney = 2131230823;
        public static int nav_listed = 2131230824;
        public static int nav_medicines = 2131230825;
        public static int nav_mentor = 2131230826;
        public static int nav_my_um = 2131230827;
        public static int nav_nutrition = 2131230828;
        public static int nav_psych = 2131230829;
        public static int nav_transplant = 2131230830;
        public static int nav_view = 2131230831;
        public static int nav_who = 2131230832;
        public static int nyc_poi_webview = 2131230840;
        public static int patent_portal = 2131230844;
        public static int toolbar = 2131230901;
        public static int view_button_iv_img = 2131230913;
        public static int view_button_tv_text = 2131230914;
        public static int web_view = 2131230917;
    }

    public static final class layout {
        private layout() {}

        public static int activity_home = 2131361819;
        public static int activity_menu = 2131361820;
        public static int activity_webview = 2131361821;
        public static int app_bar_home = 2131361822;
        public static int content_home = 2131361823;
        public static int nav_header_home = 2131361838;
        public static int view_button = 2131361859;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;
    }

    public static final class menu {
        private menu() {}

        public static int activity_home_drawer = 2131427328;
        public static int home_toolbar = 2131427329;
    }

    public static final class string {
        private string() {}

        public static int action_settings = 2131558431;
        public static int app_name = 2131558432;
        public static int connection_alert_body = 2131558436;
        public static int connection_alert_title = 2131558437;
        public static int connection_alert_try_again = 2131558438;
        public static int connection_alert_try_cancel = 2131558439;
        public static int drawer_after_transplant = 2131558440;
        public static int drawer_ask_mentor = 2131558441;
        public static int drawer_contact_us = 2131558442;
        public static int drawer_getting_started = 2131558443;
        public static int drawer_insurance_review = 2131558444;
        public static int drawer_living_kidney_donation = 2131558445;
        public static int drawer_medicines = 2131558446;
        public static int drawer_my_um = 2131558447;
        public static int drawer_nutrition_and_lifestyle = 2131558448;
        public static int drawer_psychosocial_role = 2131558449;
        public static int drawer_when_you_are_listed = 2131558450;
        public static int drawer_whos_who = 2131558451;
        public static int email = 2131558452;
        public static int email_confirmation = 2131558453;
        public static int icon_description = 2131558454;
        public static int navigation_drawer_close = 2131558455;
        public static int navigation_drawer_open = 2131558456;
        public static int navigation_title = 2131558457;
        public static int phone = 2131558463;
        public static int url_bmical = 2131558466;
        public static int url_choosemyplate = 2131558467;
        public static int url_contact = 2131558468;
        public static int url_facebook = 2131558469;
        public static int url_get_started = 2131558470;
        public static int url_insurance = 2131558471;
        public static int url_kidney = 2131558472;
        public static int url_listed = 2131558473;
        public static int url_medicine = 2131558474;
        public static int url_meld = 2131558475;
        public static int url_mentor = 2131558476;
        public static int url_my_um = 2131558477;
        public static int url_nutrition = 2131558478;
        public static int url_psych = 2131558479;
        public static int url_specialy_pharmacy = 2131558480;
        public static int url_transplant = 2131558481;
        public static int url_who = 2131558482;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131623942;
        public static int AppTheme_AppBarOverlay = 2131623943;
        public static int AppTheme_NoActionBar = 2131623944;
        public static int AppTheme_PopupOverlay = 2131623945;
        public static int homeButtonView = 2131624334;
    }

    public static final class attr {
        private attr() {}

        public static int src = 2130903298;
        public static int text = 2130903333;
        public static int url = 2130903376;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] ButtonView = {
                2130903298, 2130903333, 2130903376
        };
        public static int ButtonView_src = 0;
        public static int ButtonView_text = 1;
        public static int ButtonView_url = 2;
    }
}
