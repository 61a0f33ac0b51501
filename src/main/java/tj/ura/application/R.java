package tj.ura.application;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int cities = 2130903040;
    }

    public static final class color {
        private color() {}

        public static int appbar = 2131099677;

        public static int black = 2131099682;

        public static int bottom_item = 2131099683;

        public static int gray = 2131099776;

        public static int gray_ = 2131099777;

        public static int gray_dark = 2131099778;

        public static int gray_details = 2131099779;

        public static int green = 2131099780;

        public static int orange = 2131100440;

        public static int red = 2131100449;

        public static int white = 2131100464;
    }

    public static final class drawable {
        private drawable() {}

        public static int category_button_bg = 2131230850;

        public static int dialog_back = 2131230898;

        public static int discount_back = 2131230899;

        public static int edittext_border = 2131230900;

        public static int ic_back = 2131230904;

        public static int ic_cart = 2131230911;

        public static int ic_cart2 = 2131230912;

        public static int ic_catalog = 2131230913;

        public static int ic_close = 2131230916;

        public static int ic_launcher_background = 2131230918;

        public static int ic_launcher_foreground = 2131230919;

        public static int ic_location = 2131230920;

        public static int ic_menu = 2131230924;

        public static int ic_message = 2131230925;

        public static int ic_minus = 2131230926;

        public static int ic_next = 2131230931;

        public static int ic_plus = 2131230932;

        public static int ic_prev = 2131230933;

        public static int ic_search = 2131230934;

        public static int ic_trash = 2131230936;

        public static int img = 2131230937;

        public static int img_1 = 2131230938;

        public static int item_category = 2131230940;

        public static int no_products = 2131231009;

        public static int quantity_back = 2131231023;

        public static int search_input = 2131231024;

        public static int selected_back = 2131231025;

        public static int telegram = 2131231026;

        public static int whatsapp = 2131231030;
    }

    public static final class id {
        private id() {}

        public static int CartFragment = 2131296260;

        public static int CatalogFragment = 2131296261;

        public static int CategoryFragment = 2131296262;

        public static int LocationFragment = 2131296264;

        public static int MessengerFragment = 2131296266;

        public static int Payment = 2131296268;

        public static int ProductFragment = 2131296269;

        public static int SearchFragment = 2131296275;

        public static int adress = 2131296338;

        public static int amountText = 2131296344;

        public static int appbar = 2131296350;

        public static int backBtn = 2131296359;

        public static int bottomNavigation = 2131296367;

        public static int btnAdd = 2131296378;

        public static int btnAddToCart = 2131296379;

        public static int btnClose = 2131296380;

        public static int btnContinueShopping = 2131296381;

        public static int btnDecrease = 2131296382;

        public static int btnIncrease = 2131296383;

        public static int btnMakeOrder = 2131296384;

        public static int btnNext = 2131296385;

        public static int btnOk = 2131296386;

        public static int btnOrder = 2131296387;

        public static int btnPrev = 2131296388;

        public static int btnSave = 2131296389;

        public static int btnSearch = 2131296390;

        public static int btnToCart = 2131296391;

        public static int btnTrash = 2131296392;

        public static int btnlocation = 2131296393;

        public static int cartEmpty = 2131296401;

        public static int cartInfo = 2131296402;

        public static int cartInfoLayout = 2131296403;

        public static int cartItemsList = 2131296404;

        public static int catalog = 2131296405;

        public static int catalogList = 2131296406;

        public static int categoriesContainer = 2131296407;

        public static int categoriesScrollView = 2131296408;

        public static int categoryButton = 2131296409;

        public static int categoryCard = 2131296410;

        public static int categoryIcon = 2131296411;

        public static int categoryName = 2131296412;

        public static int container = 2131296445;

        public static int detailsTitle = 2131296472;

        public static int discount = 2131296480;

        public static int discountAmount = 2131296481;

        public static int drawer_layout = 2131296492;

        public static int etAddress = 2131296509;

        public static int fragment_container = 2131296527;

        public static int image = 2131296553;

        public static int imageView = 2131296554;

        public static int imageView2 = 2131296555;

        public static int imgProduct = 2131296556;

        public static int img_thumb = 2131296557;

        public static int inputPhone = 2131296563;

        public static int inputQuantity = 2131296564;

        public static int listView = 2131296582;

        public static int locationbtn = 2131296585;

        public static int locationtxt = 2131296586;

        public static int menuBtn = 2131296615;

        public static int menu_exit = 2131296616;

        public static int myImageButton = 2131296652;

        public static int my_orders = 2131296653;

        public static int nameTextView = 2131296654;

        public static int nav_graph = 2131296656;

        public static int nav_host_fragment = 2131296657;

        public static int nav_view = 2131296659;

        public static int noProductsIcon = 2131296671;

        public static int noProductsLayout = 2131296672;

        public static int noProductsText = 2131296673;

        public static int op = 2131296687;

        public static int opisania = 2131296703;

        public static int orderDate = 2131296704;

        public static int orderList = 2131296705;

        public static int orderNumber = 2131296706;

        public static int orderResponseText = 2131296707;

        public static int orderStatus = 2131296708;

        public static int orderSum = 2131296709;

        public static int pager = 2131296715;

        public static int paidText = 2131296716;

        public static int payAlif = 2131296725;

        public static int payButton = 2131296726;

        public static int payDc = 2131296727;

        public static int paymentCostText = 2131296728;

        public static int photoImageView = 2131296731;

        public static int pickerColor = 2131296732;

        public static int pickerColorTitle = 2131296733;

        public static int pickerColors = 2131296734;

        public static int pickerSize = 2131296735;

        public static int pickerSizeTitle = 2131296736;

        public static int pickerSizes = 2131296737;

        public static int priceLayout = 2131296742;

        public static int priceOrder = 2131296743;

        public static int priceText = 2131296744;

        public static int priceTextView = 2131296745;

        public static int productCard = 2131296746;

        public static int productCartImage = 2131296747;

        public static int productName = 2131296748;

        public static int progress = 2131296749;

        public static int progressBar = 2131296750;

        public static int propertiesLayout = 2131296754;

        public static int quantityLayout = 2131296755;

        public static int recyclerView = 2131296759;

        public static int scrollView = 2131296777;

        public static int searchBtn = 2131296779;

        public static int searchInput = 2131296780;

        public static int searchResult = 2131296781;

        public static int searchview = 2131296792;

        public static int sizeName = 2131296803;

        public static int spinnerCity = 2131296817;

        public static int sumText = 2131296839;

        public static int tel = 2131296855;

        public static int telegram = 2131296856;

        public static int thumbs = 2131296874;

        public static int txtAdded = 2131296894;

        public static int txtArt = 2131296895;

        public static int txtAvailable = 2131296896;

        public static int txt_id = 2131296897;

        public static int txt_id2 = 2131296898;

        public static int whatsapp = 2131296915;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131492892;

        public static int appbar = 2131492893;

        public static int category_item_list_grid = 2131492896;

        public static int class_activity = 2131492897;

        public static int dialog_add_to_cart = 2131492919;

        public static int dialog_buy_one_click = 2131492920;

        public static int dialog_order_response = 2131492921;

        public static int fragment_cart = 2131492922;

        public static int fragment_catalog = 2131492923;

        public static int fragment_category = 2131492924;

        public static int fragment_location = 2131492925;

        public static int fragment_messenger = 2131492926;

        public static int fragment_my_orders = 2131492927;

        public static int fragment_order_list = 2131492928;

        public static int fragment_page = 2131492929;

        public static int fragment_payment2 = 2131492930;

        public static int fragment_product = 2131492931;

        public static int fragment_search = 2131492932;

        public static int item_cart = 2131492935;

        public static int item_color = 2131492936;

        public static int item_details = 2131492937;

        public static int item_image = 2131492938;

        public static int item_order = 2131492939;

        public static int item_product = 2131492940;

        public static int item_size = 2131492941;

        public static int messenger_layout = 2131492967;

        public static int product_item_list_grid = 2131493015;

        public static int searchview = 2131493016;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_menu = 2131623936;

        public static int drawer_menu = 2131623937;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;

        public static int ic_launcher_foreground = 2131689473;

        public static int ic_launcher_round = 2131689474;
    }

    public static final class navigation {
        private navigation() {}

        public static int nav_graph = 2131755008;
    }

    public static final class string {
        private string() {}

        public static int add = 2131951643;

        public static int add_to_cart = 2131951644;

        public static int added = 2131951645;

        public static int app_name = 2131951647;

        public static int art = 2131951649;

        public static int buy_one_click = 2131951656;

        public static int buy_one_click_info = 2131951657;

        public static int cart = 2131951665;

        public static int catalog = 2131951666;

        public static int characteristics = 2131951670;

        public static int continue_shopping = 2131951713;

        public static int cost = 2131951714;

        public static int default_web_client_id = 2131951715;

        public static int delivery = 2131951716;

        public static int empty_cart = 2131951718;

        public static int facebook_app_id = 2131951724;

        public static int facebook_client_token = 2131951725;

        public static int gcm_defaultSenderId = 2131951727;

        public static int google_api_key = 2131951728;

        public static int google_app_id = 2131951729;

        public static int google_crash_reporting_api_key = 2131951730;

        public static int google_storage_bucket = 2131951731;

        public static int hello_blank_fragment = 2131951732;

        public static int make_order = 2131951752;

        public static int messenger = 2131951775;

        public static int no_phone = 2131951841;

        public static int no_products = 2131951842;

        public static int order = 2131951843;

        public static int order_make = 2131951844;

        public static int order_response_fail = 2131951845;

        public static int order_response_ok = 2131951846;

        public static int overall = 2131951847;

        public static int phone = 2131951853;

        public static int priceItem = 2131951854;

        public static int project_id = 2131951855;

        public static int quantity = 2131951856;

        public static int search = 2131951857;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_URATJ = 2132017272;

        public static int BottomNavigationStyle = 2132017440;

        public static int MyBorderStyle = 2132017478;

        public static int Theme_URATJ = 2132017802;

        public static int text_navigation_active_labels = 2132018309;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132148224;

        public static int data_extraction_rules = 2132148225;
    }
}
