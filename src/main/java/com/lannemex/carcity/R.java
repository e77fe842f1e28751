package com.lannemex.carcity;

public final class R {

    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int slide_in_right = 2130772012;
        public static int slide_in_up = 2130772013;
        public static int slide_out_down = 2130772014;
        public static int slide_out_left = 2130772015;
    }

    public static final class array {
        private array() {
        }

        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int preloaded_fonts = 2130903043;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099681;
        public static int green = 2131099753;
        public static int light_blue = 2131099756;
        public static int material_dynamic_error40 = 2131100207;
        public static int material_dynamic_primary20 = 2131100237;
        public static int material_dynamic_primary40 = 2131100239;
        public static int red = 2131100422;
        public static int white = 2131100437;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int baseline_access_time_24 = 2131230842;
        public static int baseline_add_location_24 = 2131230843;
        public static int baseline_add_location_24_white = 2131230844;
        public static int baseline_add_task_24 = 2131230845;
        public static int baseline_add_to_drive_24 = 2131230846;
        public static int baseline_admin_panel_settings_24 = 2131230847;
        public static int baseline_admin_panel_settings_24_white = 2131230848;
        public static int baseline_android_24 = 2131230849;
        public static int baseline_app_shortcut_24 = 2131230850;
        public static int baseline_arrow_forward_ios_24 = 2131230851;
        public static int baseline_attach_email_24 = 2131230852;
        public static int baseline_back_hand_24 = 2131230853;
        public static int baseline_cancel_24 = 2131230854;
        public static int baseline_chalet_24 = 2131230855;
        public static int baseline_chat_24 = 2131230856;
        public static int baseline_chrome_reader_mode_24 = 2131230857;
        public static int baseline_color_lens_24 = 2131230858;
        public static int baseline_comment_24 = 2131230859;
        public static int baseline_connect_without_contact_24 = 2131230860;
        public static int baseline_contact_mail_24 = 2131230861;
        public static int baseline_contact_phone_24 = 2131230862;
        public static int baseline_data_exploration_24 = 2131230863;
        public static int baseline_directions_car_24 = 2131230864;
        public static int baseline_edit_24 = 2131230865;
        public static int baseline_edit_white = 2131230866;
        public static int baseline_exit_to_app_24 = 2131230867;
        public static int baseline_flood_24 = 2131230868;
        public static int baseline_format_size_24 = 2131230869;
        public static int baseline_home_24 = 2131230870;
        public static int baseline_home_work_24 = 2131230871;
        public static int baseline_local_phone_24 = 2131230872;
        public static int baseline_local_phone_24_white = 2131230873;
        public static int baseline_lock_outline_24 = 2131230874;
        public static int baseline_miscellaneous_services_24 = 2131230875;
        public static int bckgrnd = 2131230876;
        public static int bg_message_received = 2131230877;
        public static int bg_message_sent = 2131230878;
        public static int builds = 2131230887;
        public static int carcity = 2131230888;
        public static int card_background = 2131230889;
        public static int carrrr = 2131230890;
        public static int chevron_left_solid = 2131230891;
        public static int chevronleft = 2131230892;
        public static int circle_background = 2131230893;
        public static int circle_background_small = 2131230894;
        public static int circular_bg = 2131230895;
        public static int city_solid = 2131230896;
        public static int cobalt = 2131230897;
        public static int edit_text_rounded_corner = 2131230922;
        public static int error_border = 2131230923;
        public static int findtaxi = 2131230924;
        public static int ic_add_24 = 2131230927;
        public static int ic_launcher_background = 2131230938;
        public static int ic_launcher_foreground = 2131230939;
        public static int iconca = 2131230948;
        public static int light_primary_bg = 2131230950;
        public static int loading_background = 2131230951;
        public static int logo = 2131230952;
        public static int number = 2131231025;
        public static int person = 2131231026;
        public static int person_white = 2131231027;
        public static int primary_button = 2131231028;
        public static int secondary_button = 2131231029;
        public static int send_icon = 2131231030;
        public static int servicetopbg = 2131231031;
        public static int settings = 2131231032;
        public static int success_border = 2131231033;
        public static int t1313 = 2131231034;
        public static int talo = 2131231035;
        public static int taxitelbtn = 2131231036;
        public static int tgo = 2131231038;
        public static int tgold = 2131231039;
        public static int tonline = 2131231040;
        public static int top_background = 2131231043;
        public static int tuz = 2131231044;
        public static int underline = 2131231045;
        public static int white_bg = 2131231046;
        public static int wifi = 2131231047;
        public static int ylogo = 2131231048;
    }

    public static final class font {
        private font() {
        }

        public static int poppins_semibold = 2131296256;
    }

    public static final class id {
        private id() {
        }

        public static int about_menu = 2131361806;
        public static int age = 2131361867;
        public static int androidVersion = 2131361873;
        public static int android_version = 2131361874;
        public static int auto = 2131361882;
        public static int backBtn = 2131361888;
        public static int back_btn = 2131361889;
        public static int band_joylar_soni = 2131361890;
        public static int band_qilish = 2131361891;
        public static int batafsil_btn = 2131361894;
        public static int bosh = 2131361900;
        public static int bottomAppBar = 2131361902;
        public static int bottomNavigationView = 2131361903;
        public static int bottom_layout = 2131361904;
        public static int buDistanceCard = 2131361909;
        public static int busCost = 2131361910;
        public static int busDistance = 2131361911;
        public static int busDistanceImage = 2131361912;
        public static int busDistanceName = 2131361913;
        public static int busEnd = 2131361914;
        public static int busLayout = 2131361915;
        public static int busName = 2131361916;
        public static int busNumb = 2131361917;
        public static int busRoute = 2131361918;
        public static int busStart = 2131361919;
        public static int button_layout = 2131361921;
        public static int cancel_btn = 2131361924;
        public static int cancel_button = 2131361925;
        public static int car = 2131361926;
        public static int carBtn = 2131361927;
        public static int car_image = 2131361928;
        public static int chat_icon = 2131361938;
        public static int chat_message_input = 2131361939;
        public static int chat_name = 2131361940;
        public static int chat_profile_image = 2131361941;
        public static int chat_recycler_view = 2131361942;
        public static int chat_title = 2131361943;
        public static int chat_user_name = 2131361944;
        public static int clothingCard3 = 2131361954;
        public static int complete_button = 2131361956;
        public static int confirmoferta = 2131361959;
        public static int constraintLayout = 2131361961;
        public static int cyclingCard = 2131361975;
        public static int cyclingDistance = 2131361976;
        public static int cyclingDistanceImage = 2131361977;
        public static int cyclingdistanceName = 2131361978;
        public static int dataLayout = 2131361980;
        public static int data_devices = 2131361981;
        public static int dateTimeEditText = 2131361982;
        public static int date_text = 2131361984;
        public static int delete = 2131361989;
        public static int departure_time = 2131361991;
        public static int desc = 2131361993;
        public static int deveice_model = 2131361999;
        public static int deviceListRecyclerView = 2131362000;
        public static int deviceLocation = 2131362001;
        public static int deviceModel = 2131362002;
        public static int dim_layout = 2131362004;
        public static int dim_view = 2131362005;
        public static int distance = 2131362013;
        public static int distanceCard = 2131362014;
        public static int distanceImage = 2131362015;
        public static int distanceName = 2131362016;
        public static int distanceName2 = 2131362017;
        public static int drawer_layout = 2131362026;
        public static int driverRecyclerView = 2131362027;
        public static int drivingDistance = 2131362028;
        public static int drivingDistanceImage = 2131362029;
        public static int editLayout = 2131362036;
        public static int edit_btn = 2131362037;
        public static int edit_departure_time = 2131362038;
        public static int edit_end_location = 2131362039;
        public static int edit_holat = 2131362040;
        public static int edit_order_number = 2131362041;
        public static int edit_password_btn = 2131362042;
        public static int edit_phone_btn = 2131362043;
        public static int edit_price = 2131362044;
        public static int edit_profile = 2131362045;
        public static int edit_start_location = 2131362047;
        public static int edit_text = 2131362048;
        public static int edit_text2 = 2131362049;
        public static int edit_text3 = 2131362050;
        public static int elon_egasi = 2131362053;
        public static int elon_id = 2131362054;
        public static int elonlar = 2131362055;
        public static int elons = 2131362056;
        public static int empty_message = 2131362058;
        public static int end = 2131362059;
        public static int endManzil = 2131362060;
        public static int endTuman = 2131362062;
        public static int endTumanSpinner = 2131362063;
        public static int endViloyat = 2131362064;
        public static int end_location = 2131362065;
        public static int exit_menu = 2131362070;
        public static int filledTextField = 2131362078;
        public static int filledTextField2 = 2131362079;
        public static int filledTextField3 = 2131362080;
        public static int filledTextField4 = 2131362081;
        public static int findCarPage = 2131362082;
        public static int findPassenger = 2131362083;
        public static int find_frame_layout = 2131362084;
        public static int first = 2131362085;
        public static int footer = 2131362094;
        public static int frame_layout = 2131362097;
        public static int full_name = 2131362099;
        public static int help_menu = 2131362111;
        public static int historyBtn = 2131362114;
        public static int icon = 2131362120;
        public static int icon1 = 2131362121;
        public static int icon_about = 2131362122;
        public static int icon_exit = 2131362123;
        public static int icon_help = 2131362125;
        public static int icon_lang = 2131362126;
        public static int icon_theme = 2131362128;
        public static int image = 2131362132;
        public static int imageView3 = 2131362133;
        public static int it1 = 2131362141;
        public static int jarayondagilar_recycler_view = 2131362144;
        public static int jarayondagilar_title = 2131362145;
        public static int jonash_manzili = 2131362146;
        public static int joylashtirish_btn = 2131362147;
        public static int kasb = 2131362150;
        public static int kasbs = 2131362151;
        public static int ketuvchi_soni = 2131362152;
        public static int ketuvchi_soni_place = 2131362153;
        public static int lang_menu = 2131362155;
        public static int last_message = 2131362156;
        public static int loading_layout = 2131362167;
        public static int loading_text = 2131362168;
        public static int login = 2131362169;
        public static int main = 2131362172;
        public static int maingif = 2131362173;
        public static int mapBtn = 2131362174;
        public static int mashina_rangi = 2131362176;
        public static int mashina_raqami = 2131362177;
        public static int mashina_rusumi = 2131362178;
        public static int mashinam = 2131362179;
        public static int message_container = 2131362205;
        public static int message_send_btn = 2131362206;
        public static int message_text = 2131362207;
        public static int message_time = 2131362208;
        public static int narx1 = 2131362242;
        public static int narx2 = 2131362243;
        public static int narx3 = 2131362244;
        public static int narxText = 2131362245;
        public static int natijalar = 2131362246;
        public static int nav = 2131362247;
        public static int nav_exit = 2131362248;
        public static int nav_home = 2131362249;
        public static int nav_other = 2131362250;
        public static int nav_profile = 2131362251;
        public static int nav_settings = 2131362252;
        public static int nazad = 2131362260;
        public static int newDataLayout = 2131362264;
        public static int new_password_input = 2131362265;
        public static int new_password_layout = 2131362266;
        public static int newss = 2131362267;
        public static int no_chat_text = 2131362270;
        public static int no_internet_icon = 2131362271;
        public static int no_internet_message = 2131362272;
        public static int nom_field = 2131362273;
        public static int numb_field = 2131362280;
        public static int odam_soni1 = 2131362281;
        public static int odam_soni_place = 2131362282;
        public static int odam_sonii = 2131362283;
        public static int ofertaText = 2131362284;
        public static int ofertacheck = 2131362285;
        public static int ofertadismiss = 2131362286;
        public static int old_password_input = 2131362288;
        public static int old_password_layout = 2131362289;
        public static int order_number = 2131362306;
        public static int own_data = 2131362310;
        public static int passengerBtn = 2131362317;
        public static int passengerRecyclerView = 2131362318;
        public static int password = 2131362319;
        public static int passwordGuidelines = 2131362320;
        public static int passwordStrength = 2131362321;
        public static int peopleCount = 2131362326;
        public static int phone = 2131362328;
        public static int phone_icon = 2131362329;
        public static int photo = 2131362330;
        public static int price = 2131362336;
        public static int priceEditText = 2131362337;
        public static int profession = 2131362338;
        public static int profile_icon = 2131362339;
        public static int profile_image = 2131362340;
        public static int profile_pic_image_view = 2131362341;
        public static int profile_pic_layout = 2131362342;
        public static int profile_picture = 2131362343;
        public static int progressBar = 2131362344;
        public static int progress_bar = 2131362345;
        public static int rangi = 2131362349;
        public static int raqami = 2131362350;
        public static int rasm = 2131362351;
        public static int re_password_input = 2131362353;
        public static int re_password_layout = 2131362354;
        public static int read_status = 2131362355;
        public static int recent_chat_recycler_view = 2131362356;
        public static int recyclerView = 2131362358;
        public static int register = 2131362359;
        public static int register2 = 2131362360;
        public static int reload_password = 2131362361;
        public static int retry_button = 2131362364;
        public static int row1 = 2131362372;
        public static int row2 = 2131362373;
        public static int row3 = 2131362374;
        public static int rusumi = 2131362376;
        public static int save = 2131362377;
        public static int save_changes = 2131362378;
        public static int sayohat_page = 2131362382;
        public static int seach_username_input = 2131362390;
        public static int search_user_btn = 2131362400;
        public static int search_user_layout = 2131362401;
        public static int search_user_recycler_view = 2131362402;
        public static int secure_icon = 2131362404;
        public static int secure_menu = 2131362405;
        public static int soni = 2131362424;
        public static int spinner = 2131362428;
        public static int spinner5 = 2131362429;
        public static int startFindBtn = 2131362441;
        public static int startManzil = 2131362443;
        public static int startTuman = 2131362445;
        public static int startTumanSpinner = 2131362446;
        public static int startViloyat = 2131362448;
        public static int start_location = 2131362449;
        public static int submit_button = 2131362456;
        public static int tablayout = 2131362459;
        public static int taklifBtn = 2131362473;
        public static int taxiBrend = 2131362474;
        public static int taxiImg1 = 2131362475;
        public static int taxiLayout = 2131362476;
        public static int taxiName = 2131362477;
        public static int taxinum1 = 2131362478;
        public static int telBtn = 2131362479;
        public static int tel_btn = 2131362480;
        public static int tel_field = 2131362481;
        public static int text = 2131362482;
        public static int text1 = 2131362483;
        public static int text12 = 2131362484;
        public static int theme_menu = 2131362500;
        public static int toCars = 2131362505;
        public static int toolbar = 2131362507;
        public static int toolbarr = 2131362508;
        public static int top = 2131362509;
        public static int trainBtn = 2131362512;
        public static int trainLayout = 2131362513;
        public static int turizmLayout = 2131362525;
        public static int ui_version = 2131362526;
        public static int user_status = 2131362532;
        public static int viewPager = 2131362535;
        public static int walkingCard = 2131362544;
        public static int walkingDistance = 2131362545;
        public static int walkingDistanceImage = 2131362546;
        public static int walkingdistanceName = 2131362547;
        public static int webView = 2131362548;
        public static int yakuniy_manzil = 2131362559;
        public static int yulovchiman = 2131362560;
        public static int yunalish = 2131362561;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_about_us = 2131558428;
        public static int activity_bus = 2131558429;
        public static int activity_car_data = 2131558430;
        public static int activity_chat = 2131558431;
        public static int activity_chat_list = 2131558432;
        public static int activity_chat_more = 2131558433;
        public static int activity_choose_language = 2131558434;
        public static int activity_direction_setting = 2131558435;
        public static int activity_distance_page = 2131558436;
        public static int activity_elonlarim = 2131558437;
        public static int activity_find_car = 2131558438;
        public static int activity_find_car_result = 2131558439;
        public static int activity_find_elon_rusult = 2131558440;
        public static int activity_find_passenger = 2131558441;
        public static int activity_help_page = 2131558442;
        public static int activity_home = 2131558443;
        public static int activity_login = 2131558444;
        public static int activity_main = 2131558445;
        public static int activity_mashinam_bor = 2131558446;
        public static int activity_no_internet = 2131558447;
        public static int activity_own_data = 2131558448;
        public static int activity_phone_data = 2131558449;
        public static int activity_register = 2131558450;
        public static int activity_sayohat = 2131558451;
        public static int activity_search_user = 2131558452;
        public static int activity_security_page = 2131558453;
        public static int activity_taxi = 2131558454;
        public static int activity_theme = 2131558455;
        public static int activity_train = 2131558456;
        public static int activity_turizm = 2131558457;
        public static int activity_webview = 2131558458;
        public static int activity_yulovchiman = 2131558459;
        public static int bus_bottom_dialog = 2131558460;
        public static int bus_item = 2131558461;
        public static int chat_date_item = 2131558462;
        public static int chat_item = 2131558463;
        public static int device_item = 2131558480;
        public static int elon_bottom_dialog = 2131558481;
        public static int elon_item = 2131558482;
        public static int find_item_layout = 2131558483;
        public static int find_passenger_result_dialog = 2131558484;
        public static int fragment_category = 2131558485;
        public static int fragment_history = 2131558486;
        public static int fragment_home = 2131558487;
        public static int fragment_notification = 2131558488;
        public static int fragment_profile = 2131558489;
        public static int fragment_recent_chats = 2131558490;
        public static int fragment_service = 2131558491;
        public static int fragment_tab1 = 2131558492;
        public static int fragment_tab2 = 2131558493;
        public static int header = 2131558494;
        public static int item_chat_user = 2131558497;
        public static int item_recent_chat = 2131558498;
        public static int ofertalayout = 2131558556;
        public static int profile_pic_view = 2131558557;
        public static int tab_ads_layout = 2131558562;
        public static int taxi_bottom_dialog = 2131558563;
        public static int taxi_item = 2131558564;
    }

    public static final class menu {
        private menu() {
        }

        public static int fab_bottom_menu = 2131689472;
        public static int nav_menu = 2131689473;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;
    }

    public static final class raw {
        private raw() {
        }

        public static int about = 2131886080;
        public static int bus = 2131886081;
        public static int bus_distance = 2131886082;
        public static int busserver = 2131886083;
        public static int car = 2131886084;
        public static int cycling_distance = 2131886085;
        public static int distance_traveled = 2131886086;
        public static int driving_distance = 2131886087;
        public static int findcar = 2131886088;
        public static int help = 2131886090;
        public static int regions = 2131886091;
        public static int simplecar = 2131886092;
        public static int taxi = 2131886093;
        public static int taxiserver = 2131886094;
        public static int train = 2131886095;
        public static int trainserver = 2131886096;
        public static int travel = 2131886097;
        public static int waiting = 2131886098;
        public static int walk = 2131886099;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131951644;
        public static int close_drawer = 2131951663;
        public static int firebase_database_url = 2131951688;
        public static int gcm_defaultSenderId = 2131951689;
        public static int google_api_key = 2131951690;
        public static int google_app_id = 2131951691;
        public static int google_crash_reporting_api_key = 2131951692;
        public static int google_storage_bucket = 2131951693;
        public static int hello_blank_fragment = 2131951694;
        public static int open_drawer = 2131951798;
        public static int project_id = 2131951804;
    }

    public static final class style {
        private style() {
        }

        public static int Base_Theme_CarCity = 2132017241;
        public static int CustomDatePickerTheme = 2132017443;
        public static int CustomInputTheme = 2132017444;
        public static int CustomTimePickerTheme = 2132017445;
        public static int Theme_CarCity = 2132017701;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
    }
}
