/*
 * Holds 1006 public int constants that name Android string resources. Their values rise from
 * 2131689472 to 2131690507 in the same order as the names sort by character code. Nothing here
 * computes or changes them: other code hands one to a lookup such as Context.getString(int) or
 * TextView.setText(int) to get text, and that lookup throws Resources.NotFoundException when the
 * number is not in the app's resource table. Each field is a constant variable set by a literal,
 * so code that uses one takes the bare number when it is built, can use it as a switch case label,
 * and does not initialize this class by reading it.
 */
package com.mireren.androidxcommon;

/** @noinspection ALL*/
public final class R$string {
    /**
     * Names that start with a capital letter come first, because capitals sort below underscore
     * and lowercase letters by character code. The 70 of them hold the unbroken run 2131689472
     * through 2131689541, so within this run the Nth constant equals 2131689471 + N; for example,
     * the 2nd is 2131689473. Because users take these numbers when they are built, changing a
     * value here does not reach classes built against the old one until they are rebuilt.
     */
    public static final int AccessPoint = 2131689472;
    /**
     * Field names are case-sensitive, so this constant and the lowercase bandwidth further down
     * are separate fields with separate values, 2131689473 and 2131689641, which are 168 apart.
     * Writing one where the other was meant builds without complaint and silently selects a
     * different resource entry.
     */
    public static final int Bandwidth = 2131689473;
    public static final int Battery_resistance = 2131689474;
    public static final int Bridge = 2131689475;
    public static final int Broadcast = 2131689476;
    public static final int Broadcast_address = 2131689477;
    public static final int CIDR = 2131689478;
    /**
     * Capabilities, Capabilities_ and Capability fall in that order because a name sorts before
     * any longer name it prefixes, and after the shared letters "Capabilit" the 'i' (105) of the
     * first two sorts below the 'y' (121) of the third. The trailing underscore alone makes the
     * next name distinct, and it holds 2131689480.
     */
    public static final int Capabilities = 2131689479;
    public static final int Capabilities_ = 2131689480;
    public static final int Capability = 2131689481;
    public static final int CenterFrequency = 2131689482;
    public static final int Chassis = 2131689483;
    public static final int Chassis_ID = 2131689484;
    public static final int Choose_color = 2131689485;
    public static final int Collision = 2131689486;
    /**
     * Delete is one of four names that differ only slightly: it holds 2131689487, while delet
     * holds 2131689740, delete holds 2131689741 and dialog_delete holds 2131689763. Each resolves
     * to its own entry, so the exact spelling and case decide which text a caller gets.
     */
    public static final int Delete = 2131689487;
    public static final int Descr = 2131689488;
    public static final int Digital = 2131689489;
    public static final int DnsSelector = 2131689490;
    public static final int Download = 2131689491;
    public static final int Each_scanInterval = 2131689492;
    public static final int EnableEth = 2131689493;
    public static final int Ethernet_loop_detected = 2131689494;
    public static final int FcsErr = 2131689495;
    public static final int Filter = 2131689496;
    public static final int Fragment = 2131689497;
    public static final int Frame_size = 2131689498;
    public static final int Frame_type = 2131689499;
    public static final int HorizontalResolution = 2131689500;
    /**
     * Host, HostCount and the lowercase host are three distinct constants: 2131689501, 2131689502
     * and 2131689897. The first two are adjacent because a name sorts directly before a longer
     * name it prefixes when nothing sorts between them.
     */
    public static final int Host = 2131689501;
    public static final int HostCount = 2131689502;
    public static final int Interface = 2131689503;
    public static final int Invaild_Symbol = 2131689504;
    public static final int IpList = 2131689505;
    public static final int Jabber = 2131689506;
    /**
     * These three names show the ordering rule: 'P' (80) sorts below 'S' (83), which sorts below
     * 'd' (100). That is why Localdhcp, with its lowercase letter, comes after LocalStatic and
     * holds 2131689509 rather than the smallest of the three values.
     */
    public static final int LocalPppoe = 2131689507;
    public static final int LocalStatic = 2131689508;
    public static final int Localdhcp = 2131689509;
    public static final int Manufacturer = 2131689510;
    public static final int MgmtIP = 2131689511;
    public static final int Multicast = 2131689512;
    public static final int NetTool_Pro = 2131689513;
    public static final int Network = 2131689514;
    public static final int Network_utilization_rate = 2131689515;
    /**
     * None (2131689516) and the lowercase none (2131690066) are separate constants 550 apart. Code
     * that picks a value by name has to match case exactly to reach the intended entry.
     */
    public static final int None = 2131689516;
    public static final int Number_cameras = 2131689517;
    public static final int Oversize = 2131689518;
    public static final int Pause = 2131689519;
    /**
     * Port (2131689520) and Positive (2131689521) each have a lowercase twin further down: port is
     * 2131690191 and positive is 2131690196. In both pairs the capitalized form has the smaller
     * number, because every capitalized name in this class sorts before every lowercase one.
     */
    public static final int Port = 2131689520;
    public static final int Positive = 2131689521;
    public static final int Resolution = 2131689522;
    public static final int Router = 2131689523;
    public static final int ScanRange = 2131689524;
    public static final int Scanning_interval = 2131689525;
    public static final int Set = 2131689526;
    public static final int Sketch_Map = 2131689527;
    public static final int Start_measuring = 2131689528;
    public static final int Stop_measuring = 2131689529;
    public static final int SubnetCount = 2131689530;
    public static final int Subnetting = 2131689531;
    public static final int SysDescr = 2131689532;
    public static final int Sys_Name = 2131689533;
    public static final int TimeRange = 2131689534;
    public static final int Type = 2131689535;
    public static final int Undersize = 2131689536;
    public static final int Unicast = 2131689537;
    public static final int Unit = 2131689538;
    public static final int Upload = 2131689539;
    public static final int WLAN = 2131689540;
    /**
     * Warning_hint is the last capitalized name and holds 2131689541. The lowercase names begin
     * right after it, at 2131689542, with no value left unused between the two groups. The
     * lowercase warning and its variants come much later and are unrelated fields.
     */
    public static final int Warning_hint = 2131689541;
    public static final int a = 2131689542;
    public static final int a10 = 2131689543;
    /**
     * The 27 abc_ constants form the contiguous run 2131689544 through 2131689570. Any abc_ value
     * can therefore be checked as 2131689544 plus its position within this group, counting from
     * zero.
     */
    public static final int abc_action_bar_home_description = 2131689544;
    public static final int abc_action_bar_up_description = 2131689545;
    public static final int abc_action_menu_overflow_description = 2131689546;
    public static final int abc_action_mode_done = 2131689547;
    public static final int abc_activity_chooser_view_see_all = 2131689548;
    public static final int abc_activitychooserview_choose_application = 2131689549;
    public static final int abc_capital_off = 2131689550;
    public static final int abc_capital_on = 2131689551;
    public static final int abc_menu_alt_shortcut_label = 2131689552;
    public static final int abc_menu_ctrl_shortcut_label = 2131689553;
    public static final int abc_menu_delete_shortcut_label = 2131689554;
    public static final int abc_menu_enter_shortcut_label = 2131689555;
    public static final int abc_menu_function_shortcut_label = 2131689556;
    public static final int abc_menu_meta_shortcut_label = 2131689557;
    public static final int abc_menu_shift_shortcut_label = 2131689558;
    public static final int abc_menu_space_shortcut_label = 2131689559;
    public static final int abc_menu_sym_shortcut_label = 2131689560;
    public static final int abc_prepend_shortcut_label = 2131689561;
    public static final int abc_search_hint = 2131689562;
    public static final int abc_searchview_description_clear = 2131689563;
    public static final int abc_searchview_description_query = 2131689564;
    public static final int abc_searchview_description_search = 2131689565;
    public static final int abc_searchview_description_submit = 2131689566;
    public static final int abc_searchview_description_voice = 2131689567;
    public static final int abc_shareactionprovider_share_with = 2131689568;
    public static final int abc_shareactionprovider_share_with_application = 2131689569;
    public static final int abc_toolbar_collapse_description = 2131689570;
    /**
     * ac_current and ac_voltage come before access_point_ because, after the shared "ac", the
     * underscore (95) sorts below 'c' (99). The result is 2131689571, 2131689572 and then
     * 2131689573.
     */
    public static final int ac_current = 2131689571;
    public static final int ac_voltage = 2131689572;
    public static final int access_point_ = 2131689573;
    public static final int activate_camera = 2131689574;
    public static final int activate_interface = 2131689575;
    public static final int activate_password_error = 2131689576;
    public static final int activate_success = 2131689577;
    public static final int activate_success1 = 2131689578;
    public static final int activated = 2131689579;
    public static final int activation = 2131689580;
    public static final int activation_p = 2131689581;
    public static final int add = 2131689582;
    public static final int addSegment = 2131689583;
    public static final int adjust = 2131689584;
    public static final int aisle = 2131689585;
    public static final int aisle_name = 2131689586;
    public static final int already = 2131689587;
    public static final int analog = 2131689588;
    /**
     * The bare app_name (2131689589) precedes all of its suffixed forms. After it come
     * app_name_Ping and app_name_SCAN, with capital letters first, and only then the lowercase
     * suffixes such as app_name_bnc at 2131689593.
     */
    public static final int app_name = 2131689589;
    public static final int app_name_Ping = 2131689590;
    public static final int app_name_SCAN = 2131689591;
    public static final int app_name_SCAN2 = 2131689592;
    public static final int app_name_bnc = 2131689593;
    public static final int app_name_cablesearch = 2131689594;
    public static final int app_name_dh = 2131689595;
    public static final int app_name_dhcp = 2131689596;
    public static final int app_name_dhcp2 = 2131689597;
    public static final int app_name_dmm = 2131689598;
    public static final int app_name_flashlight = 2131689599;
    public static final int app_name_hdmi = 2131689600;
    public static final int app_name_hk = 2131689601;
    public static final int app_name_keda = 2131689602;
    public static final int app_name_linkmonitor = 2131689603;
    public static final int app_name_mp3 = 2131689604;
    public static final int app_name_music = 2131689605;
    public static final int app_name_nWork = 2131689606;
    public static final int app_name_netconnection = 2131689607;
    public static final int app_name_netconnection2 = 2131689608;
    public static final int app_name_nt = 2131689609;
    public static final int app_name_opm = 2131689610;
    public static final int app_name_poe = 2131689611;
    public static final int app_name_portFlashing = 2131689612;
    public static final int app_name_portFlashing2 = 2131689613;
    public static final int app_name_power = 2131689614;
    public static final int app_name_power2 = 2131689615;
    public static final int app_name_rip = 2131689616;
    public static final int app_name_rip2 = 2131689617;
    /**
     * From here the simple position rule breaks. This is the 147th constant, so 2131689472 + 146
     * would give 2131689618, but it holds 2131689619, because no field in this class holds
     * 2131689618. Values therefore cannot be rebuilt from position alone; they have to be read
     * from the field.
     */
    public static final int app_name_tdrWx = 2131689619;
    public static final int app_name_tdrWx2 = 2131689620;
    public static final int app_name_tracert = 2131689621;
    public static final int app_name_tvout = 2131689622;
    /**
     * The sequence skips two more numbers just before this constant: app_name_tvout holds
     * 2131689622 and this one holds 2131689625. As the 151st constant, it now sits 3 above the
     * position-based value 2131689622.
     */
    public static final int app_name_wxtest = 2131689625;
    public static final int app_name_wxtest_intelbras = 2131689626;
    public static final int app_name_xunxian = 2131689627;
    public static final int appbar_scrolling_view_behavior = 2131689628;
    public static final int atten = 2131689629;
    public static final int atten2 = 2131689630;
    public static final int attenuation = 2131689631;
    public static final int auto = 2131689632;
    public static final int autoCloseWifi = 2131689633;
    public static final int autoOpenWifi = 2131689634;
    /**
     * No field holds 2131689635, so this 161st constant is 4 above its position-based value. The
     * position-based value would be 2131689632; the constant holds 2131689636.
     */
    public static final int auto_range = 2131689636;
    public static final int automobile_collaboration = 2131689637;
    public static final int average_signal = 2131689638;
    public static final int b = 2131689639;
    public static final int back = 2131689640;
    public static final int bandwidth = 2131689641;
    /**
     * Both 2131689642 and 2131689643 go unused between bandwidth and this constant. That raises
     * the running difference from the position-based value to 6: as the 167th constant, it would
     * be 2131689638 by position but holds 2131689644.
     */
    public static final int barColorAlpha = 2131689644;
    public static final int base_conversion = 2131689645;
    public static final int beyond_scope = 2131689646;
    public static final int bnc = 2131689647;
    public static final int bottom_sheet_behavior = 2131689648;
    public static final int brushButton = 2131689649;
    public static final int buzzer_file = 2131689650;
    public static final int c = 2131689651;
    public static final int cable_line = 2131689652;
    public static final int cable_name = 2131689653;
    /**
     * cable_t1 through cable_t9 are consecutive, so for N from 1 to 9, cable_tN equals 2131689653
     * + N. For example, cable_t5 is 2131689658. The rule works because a single-digit suffix sorts
     * in numeric order.
     */
    public static final int cable_t1 = 2131689654;
    public static final int cable_t2 = 2131689655;
    public static final int cable_t3 = 2131689656;
    public static final int cable_t4 = 2131689657;
    public static final int cable_t5 = 2131689658;
    public static final int cable_t6 = 2131689659;
    public static final int cable_t7 = 2131689660;
    public static final int cable_t8 = 2131689661;
    public static final int cable_t9 = 2131689662;
    public static final int cable_test = 2131689663;
    public static final int cable_tools = 2131689664;
    public static final int cable_type = 2131689665;
    /**
     * cablesearch comes after every cable_ name because the underscore (95) sorts below 's' (115).
     * Its two longer forms, cablesearch_addar17 and cablesearch_write, follow immediately at
     * 2131689667 and 2131689668.
     */
    public static final int cablesearch = 2131689666;
    public static final int cablesearch_addar17 = 2131689667;
    public static final int cablesearch_write = 2131689668;
    public static final int calculate = 2131689669;
    public static final int calculate_bandwidth = 2131689670;
    public static final int calculate_drives = 2131689671;
    public static final int calculate_storage_time = 2131689672;
    public static final int calculation_condition = 2131689673;
    public static final int calculation_direction = 2131689674;
    public static final int calculation_object = 2131689675;
    public static final int camera_Lock_msg = 2131689676;
    public static final int camera_ip = 2131689677;
    public static final int cancel = 2131689678;
    public static final int cancel_text = 2131689679;
    public static final int capacitance = 2131689680;
    public static final int change_file_name = 2131689681;
    public static final int channel = 2131689682;
    public static final int channel_ = 2131689683;
    public static final int channel_available = 2131689684;
    public static final int channel_count = 2131689685;
    public static final int channel_rating_best_none = 2131689686;
    public static final int channelchart = 2131689687;
    public static final int channelrating = 2131689688;
    public static final int character_counter_content_description = 2131689689;
    public static final int character_counter_overflowed_content_description = 2131689690;
    public static final int character_counter_pattern = 2131689691;
    public static final int checkBox = 2131689692;
    public static final int check_ip = 2131689693;
    public static final int chip_text = 2131689694;
    public static final int chuchang = 2131689695;
    public static final int clean = 2131689696;
    public static final int clear_text_end_icon_content_description = 2131689697;
    public static final int cleared_zero = 2131689698;
    public static final int cleared_zero_hint = 2131689699;
    public static final int cleared_zero_value = 2131689700;
    public static final int clientText = 2131689701;
    public static final int client_off = 2131689702;
    public static final int client_on = 2131689703;
    public static final int client_text = 2131689704;
    public static final int close = 2131689705;
    public static final int closeAP = 2131689706;
    public static final int closed_24v = 2131689707;
    public static final int coaxialMode = 2131689708;
    public static final int code = 2131689709;
    public static final int color_set = 2131689710;
    public static final int complete = 2131689711;
    public static final int confirm = 2131689712;
    public static final int connect = 2131689713;
    public static final int connectWifiing = 2131689714;
    public static final int connected = 2131689715;
    public static final int connected_ = 2131689716;
    public static final int connecting = 2131689717;
    public static final int connectionless = 2131689718;
    public static final int contractTime = 2131689719;
    public static final int cop = 2131689720;
    public static final int country_set = 2131689721;
    public static final int cq = 2131689722;
    public static final int creation_failed = 2131689723;
    public static final int cross = 2131689724;
    public static final int cross_dahua = 2131689725;
    public static final int current_channel = 2131689726;
    public static final int customize = 2131689727;
    public static final int d = 2131689728;
    public static final int d_value = 2131689729;
    public static final int daily_recording_time = 2131689730;
    public static final int day = 2131689731;
    public static final int dbm = 2131689732;
    public static final int dc24v_explain = 2131689733;
    public static final int dc24v_off = 2131689734;
    public static final int dc24vpower = 2131689735;
    public static final int dc_current = 2131689736;
    public static final int default_gw = 2131689737;
    public static final int default_locate = 2131689738;
    public static final int default_size = 2131689739;
    public static final int delet = 2131689740;
    public static final int delete = 2131689741;
    public static final int delete_sce = 2131689742;
    public static final int delete_toast = 2131689743;
    public static final int description_m = 2131689744;
    public static final int description_mm = 2131689745;
    public static final int designation = 2131689746;
    public static final int detail = 2131689747;
    public static final int detailedPass = 2131689748;
    public static final int detailedPassExample = 2131689749;
    public static final int details = 2131689750;
    public static final int detection = 2131689751;
    public static final int device_count = 2131689752;
    public static final int device_offline = 2131689753;
    public static final int device_online = 2131689754;
    public static final int dh_along = 2131689755;
    public static final int dh_double = 2131689756;
    public static final int dh_pmt = 2131689757;
    public static final int dh_right = 2131689758;
    public static final int dhcpServer = 2131689759;
    public static final int dhcpText = 2131689760;
    public static final int dhcp_server = 2131689761;
    public static final int dialog_cancel = 2131689762;
    public static final int dialog_delete = 2131689763;
    public static final int dialog_sure = 2131689764;
    public static final int differential_measurement = 2131689765;
    public static final int diode = 2131689766;
    public static final int disconnect = 2131689767;
    public static final int distance = 2131689768;
    public static final int distanceCheck = 2131689769;
    public static final int distance_object = 2131689770;
    /**
     * Within the dns names, those continuing with a capital letter (dnsIpTextError, dnsList,
     * dnsText) come before dns_ and its variants. This follows from 'I', 'L' and 'T' sorting below
     * the underscore, which places dns_ at 2131689775.
     */
    public static final int dns = 2131689771;
    public static final int dnsIpTextError = 2131689772;
    public static final int dnsList = 2131689773;
    public static final int dnsText = 2131689774;
    public static final int dns_ = 2131689775;
    public static final int dns_err = 2131689776;
    public static final int dns_exists = 2131689777;
    public static final int dns_hint = 2131689778;
    public static final int dnstime = 2131689779;
    public static final int domain = 2131689780;
    public static final int domainList = 2131689781;
    public static final int domain_hint = 2131689782;
    public static final int drives_count = 2131689783;
    public static final int dt_name = 2131689784;
    public static final int dynamic = 2131689785;
    public static final int edit_ip = 2131689786;
    public static final int em_along = 2131689787;
    public static final int employerSize = 2131689788;
    public static final int employerViews = 2131689789;
    public static final int encoding = 2131689790;
    public static final int encoding_format = 2131689791;
    public static final int endIpText = 2131689792;
    public static final int endIpTextError = 2131689793;
    public static final int end_ip = 2131689794;
    public static final int enter_password = 2131689795;
    public static final int enter_password1 = 2131689796;
    public static final int entry = 2131689797;
    public static final int entry_y = 2131689798;
    public static final int environmental_complexity = 2131689799;
    public static final int err = 2131689800;
    public static final int error_icon_content_description = 2131689801;
    public static final int eth_limit1 = 2131689802;
    public static final int eth_limit2 = 2131689803;
    /**
     * Two numbers, 2131689804 and 2131689805, go unused between eth_limit2 and this constant. As
     * the 327th constant it holds 2131689806, which is 8 above the position-based 2131689798.
     */
    public static final int exit = 2131689806;
    public static final int explanation = 2131689807;
    public static final int exposed_dropdown_menu_content_description = 2131689808;
    public static final int fab_transformation_scrim_behavior = 2131689809;
    public static final int fab_transformation_sheet_behavior = 2131689810;
    public static final int fail = 2131689811;
    public static final int fail_ = 2131689812;
    public static final int failed_rtsp = 2131689813;
    public static final int fbl = 2131689814;
    public static final int feet = 2131689815;
    public static final int fepeat = 2131689816;
    public static final int file_name_empty = 2131689817;
    public static final int file_name_exists = 2131689818;
    public static final int file_name_valid = 2131689819;
    public static final int file_not_exist = 2131689820;
    public static final int finishEnd = 2131689821;
    public static final int focusCheck = 2131689822;
    public static final int focusLength = 2131689823;
    public static final int focus_object = 2131689824;
    public static final int format = 2131689825;
    public static final int formula = 2131689826;
    public static final int four_pair = 2131689827;
    public static final int fps = 2131689828;
    public static final int freq = 2131689829;
    public static final int full_duplex = 2131689830;
    public static final int gaoji = 2131689831;
    public static final int gateway = 2131689832;
    public static final int gateway_ts = 2131689833;
    public static final int gggggg_tip = 2131689834;
    public static final int gggggg_ts = 2131689835;
    public static final int gigabit_cross = 2131689836;
    public static final int gigabit_through = 2131689837;
    public static final int grouping = 2131689838;
    public static final int groupingExample = 2131689839;
    public static final int guanggonglvji_app = 2131689840;
    public static final int gwIpTextError = 2131689841;
    public static final int gwText = 2131689842;
    public static final int h264 = 2131689843;
    public static final int h265 = 2131689844;
    public static final int h_t = 2131689845;
    public static final int half_duplex = 2131689846;
    public static final int hard_drive_capacity = 2131689847;
    public static final int height_object = 2131689848;
    /**
     * The help_ names interleave single and doubled letters because a name sorts directly before
     * any longer name it prefixes. help_a, help_b, help_bb and help_c take 2131689849 through
     * 2131689852, and help_gg ends the group at 2131689861.
     */
    public static final int help_a = 2131689849;
    public static final int help_b = 2131689850;
    public static final int help_bb = 2131689851;
    public static final int help_c = 2131689852;
    public static final int help_cc = 2131689853;
    public static final int help_d = 2131689854;
    public static final int help_dd = 2131689855;
    public static final int help_e = 2131689856;
    public static final int help_ee = 2131689857;
    public static final int help_f = 2131689858;
    public static final int help_ff = 2131689859;
    public static final int help_g = 2131689860;
    public static final int help_gg = 2131689861;
    public static final int hide = 2131689862;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689863;
    /**
     * The 28 hik_ constants run without a break from 2131689864 to 2131689891. hik_onvif and its
     * four longer forms sit together because they share that prefix.
     */
    public static final int hik_activit_error = 2131689864;
    public static final int hik_activit_success = 2131689865;
    public static final int hik_all = 2131689866;
    public static final int hik_brate = 2131689867;
    public static final int hik_burate = 2131689868;
    public static final int hik_center = 2131689869;
    public static final int hik_closed = 2131689870;
    public static final int hik_error = 2131689871;
    public static final int hik_fl = 2131689872;
    public static final int hik_help = 2131689873;
    public static final int hik_ipc = 2131689874;
    public static final int hik_more = 2131689875;
    public static final int hik_more_preview = 2131689876;
    public static final int hik_more_reset = 2131689877;
    public static final int hik_more_video = 2131689878;
    public static final int hik_onvif = 2131689879;
    public static final int hik_onvif_off = 2131689880;
    public static final int hik_onvif_on = 2131689881;
    public static final int hik_onvif_open = 2131689882;
    public static final int hik_onvif_up_error = 2131689883;
    public static final int hik_over = 2131689884;
    public static final int hik_port = 2131689885;
    public static final int hik_rate = 2131689886;
    public static final int hik_select2 = 2131689887;
    public static final int hik_sqeue = 2131689888;
    public static final int hik_test_onvif = 2131689889;
    public static final int hik_ud = 2131689890;
    public static final int hik_way = 2131689891;
    public static final int history = 2131689892;
    public static final int history_pass = 2131689893;
    public static final int hit = 2131689894;
    public static final int hitsDraw = 2131689895;
    public static final int horizontal = 2131689896;
    public static final int host = 2131689897;
    public static final int hostapd = 2131689898;
    public static final int hostpot_open_hint = 2131689899;
    /**
     * hour, hour_result and hours hold 2131689900, 2131689901 and 2131689902. hour_result sorts
     * before hours because the underscore (95) is below 's' (115), even though hours is the
     * shorter name.
     */
    public static final int hour = 2131689900;
    public static final int hour_result = 2131689901;
    public static final int hours = 2131689902;
    public static final int icon_content_description = 2131689903;
    public static final int illustration = 2131689904;
    public static final int imp = 2131689905;
    public static final int in = 2131689906;
    public static final int inactive = 2131689907;
    public static final int inch = 2131689908;
    /**
     * No field holds 2131689909 or 2131689910, so this 430th constant holds 2131689911, 10 above
     * its position-based value of 2131689901.
     */
    public static final int input = 2131689911;
    public static final int input_empty = 2131689912;
    public static final int input_n = 2131689913;
    public static final int input_name = 2131689914;
    public static final int input_p = 2131689915;
    public static final int intnet_error = 2131689916;
    /**
     * The ip names sort as ip, ipAddress, ip_address, ip_address1 and so on through ip_set, since
     * capital 'A' sorts below the underscore. ipstyle comes after all the ip_ names because the
     * underscore sorts below 's'.
     */
    public static final int ip = 2131689917;
    public static final int ipAddress = 2131689918;
    public static final int ip_address = 2131689919;
    public static final int ip_address1 = 2131689920;
    public static final int ip_c = 2131689921;
    public static final int ip_cc = 2131689922;
    public static final int ip_error = 2131689923;
    public static final int ip_format = 2131689924;
    public static final int ip_gw_format = 2131689925;
    public static final int ip_mode = 2131689926;
    public static final int ip_s = 2131689927;
    public static final int ip_scan = 2131689928;
    public static final int ip_set = 2131689929;
    /**
     * The number 2131689930 is not used, so this constant, the 449th, holds 2131689931 rather than
     * the position-based 2131689920. The running difference is now 11.
     */
    public static final int ipstyle = 2131689931;
    public static final int is_save = 2131689932;
    public static final int item_view_role_description = 2131689933;
    public static final int jihuo = 2131689934;
    public static final int kbps = 2131689935;
    public static final int l_t = 2131689936;
    public static final int lan1 = 2131689937;
    public static final int lan1off = 2131689938;
    public static final int lan1on = 2131689939;
    public static final int lan2 = 2131689940;
    public static final int lan2off = 2131689941;
    public static final int lan2on = 2131689942;
    public static final int lan_1 = 2131689943;
    public static final int lan_2 = 2131689944;
    public static final int large_size = 2131689945;
    public static final int length = 2131689946;
    public static final int length2 = 2131689947;
    public static final int lens_assistant = 2131689948;
    public static final int level = 2131689949;
    public static final int level_ = 2131689950;
    public static final int level_camera_para_set = 2131689951;
    /**
     * One unused number sits on each side of this constant: 2131689952 before it and 2131689954
     * through 2131689955 after it. limited_speed holds 2131689953 and link_set holds 2131689956,
     * which brings the running difference to 14.
     */
    public static final int limited_speed = 2131689953;
    public static final int link_set = 2131689956;
    public static final int link_statistics = 2131689957;
    public static final int loading_test = 2131689958;
    public static final int local = 2131689959;
    public static final int localIPError = 2131689960;
    public static final int localIpConfigButton = 2131689961;
    public static final int localIpText = 2131689962;
    public static final int localMac = 2131689963;
    public static final int local_ip = 2131689964;
    public static final int lock_display = 2131689965;
    public static final int locking = 2131689966;
    public static final int locking_dmm = 2131689967;
    public static final int long_line = 2131689968;
    public static final int loss = 2131689969;
    public static final int loss3 = 2131689970;
    public static final int lower_left_corner = 2131689971;
    public static final int lower_right_corner = 2131689972;
    public static final int mac = 2131689973;
    public static final int macAddress = 2131689974;
    public static final int mac_worng = 2131689975;
    public static final int mail = 2131689976;
    public static final int manual = 2131689977;
    public static final int manual_range = 2131689978;
    public static final int manufacturer = 2131689979;
    public static final int mask = 2131689980;
    public static final int mask_format = 2131689981;
    /**
     * mask_key1 through mask_key7 are consecutive, so mask_keyN equals 2131689981 + N for N from 1
     * to 7. For example, mask_key4 is 2131689985. Adding mask_key8 or higher would not follow from
     * this rule without checking the value actually assigned.
     */
    public static final int mask_key1 = 2131689982;
    public static final int mask_key2 = 2131689983;
    public static final int mask_key3 = 2131689984;
    public static final int mask_key4 = 2131689985;
    public static final int mask_key5 = 2131689986;
    public static final int mask_key6 = 2131689987;
    public static final int mask_key7 = 2131689988;
    public static final int material_slider_range_end = 2131689989;
    public static final int material_slider_range_start = 2131689990;
    public static final int meter = 2131689991;
    public static final int metre = 2131689992;
    public static final int mid_size = 2131689993;
    /**
     * No field holds 2131689994, so minute holds 2131689995 even though mid_size, just before it,
     * holds 2131689993.
     */
    public static final int minute = 2131689995;
    public static final int mode = 2131689996;
    public static final int mode_ = 2131689997;
    public static final int modification_address = 2131689998;
    public static final int modify_IP = 2131689999;
    public static final int months = 2131690000;
    public static final int move = 2131690001;
    public static final int ms_name = 2131690002;
    /**
     * The 35 mtrl_ constants occupy the contiguous run 2131690003 through 2131690037. mtrl_picker_
     * names make up 32 of them and follow immediately after the three mtrl_badge_, mtrl_chip_ and
     * mtrl_exceed_ names that start the group.
     */
    public static final int mtrl_badge_numberless_content_description = 2131690003;
    public static final int mtrl_chip_close_icon_content_description = 2131690004;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131690005;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131690006;
    public static final int mtrl_picker_a11y_next_month = 2131690007;
    public static final int mtrl_picker_a11y_prev_month = 2131690008;
    public static final int mtrl_picker_announce_current_selection = 2131690009;
    public static final int mtrl_picker_cancel = 2131690010;
    public static final int mtrl_picker_confirm = 2131690011;
    public static final int mtrl_picker_date_header_selected = 2131690012;
    public static final int mtrl_picker_date_header_title = 2131690013;
    public static final int mtrl_picker_date_header_unselected = 2131690014;
    public static final int mtrl_picker_day_of_week_column_header = 2131690015;
    public static final int mtrl_picker_invalid_format = 2131690016;
    public static final int mtrl_picker_invalid_format_example = 2131690017;
    public static final int mtrl_picker_invalid_format_use = 2131690018;
    public static final int mtrl_picker_invalid_range = 2131690019;
    public static final int mtrl_picker_navigate_to_year_description = 2131690020;
    public static final int mtrl_picker_out_of_range = 2131690021;
    public static final int mtrl_picker_range_header_only_end_selected = 2131690022;
    public static final int mtrl_picker_range_header_only_start_selected = 2131690023;
    public static final int mtrl_picker_range_header_selected = 2131690024;
    public static final int mtrl_picker_range_header_title = 2131690025;
    public static final int mtrl_picker_range_header_unselected = 2131690026;
    public static final int mtrl_picker_save = 2131690027;
    public static final int mtrl_picker_text_input_date_hint = 2131690028;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131690029;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131690030;
    public static final int mtrl_picker_text_input_day_abbr = 2131690031;
    public static final int mtrl_picker_text_input_month_abbr = 2131690032;
    public static final int mtrl_picker_text_input_year_abbr = 2131690033;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131690034;
    public static final int mtrl_picker_toggle_to_day_selection = 2131690035;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131690036;
    public static final int mtrl_picker_toggle_to_year_selection = 2131690037;
    public static final int name = 2131690038;
    public static final int name_password_c = 2131690039;
    public static final int name_password_error = 2131690040;
    public static final int name_password_s = 2131690041;
    public static final int name_x = 2131690042;
    public static final int name_xxx = 2131690043;
    public static final int nativeIP = 2131690044;
    public static final int negative = 2131690045;
    public static final int net_sort = 2131690046;
    public static final int networkError = 2131690047;
    public static final int network_error = 2131690048;
    public static final int network_error_text = 2131690049;
    public static final int network_set = 2131690050;
    /**
     * network_set holds 2131690050 and the next constant holds 2131690052, leaving 2131690051
     * unused. The running difference from position is now 16.
     */
    public static final int no = 2131690052;
    public static final int noCheckBox = 2131690053;
    public static final int noDomain = 2131690054;
    public static final int noPdf = 2131690055;
    public static final int no_hd_text = 2131690056;
    public static final int no_intsall_play = 2131690057;
    public static final int no_manual = 2131690058;
    public static final int no_memory = 2131690059;
    public static final int no_memory_card = 2131690060;
    public static final int no_result_hit = 2131690061;
    public static final int no_song = 2131690062;
    public static final int no_video_signal = 2131690063;
    public static final int noise = 2131690064;
    public static final int non_existent = 2131690065;
    public static final int none = 2131690066;
    /**
     * The two constants around here each follow a single unused number: 2131690067 before
     * normalMode (2131690068) and 2131690069 before not (2131690070). The running difference rises
     * from 16 to 18.
     */
    public static final int normalMode = 2131690068;
    public static final int not = 2131690070;
    public static final int not_5g = 2131690071;
    public static final int not_able_rtsp = 2131690072;
    public static final int not_camara_ip = 2131690073;
    public static final int not_file = 2131690074;
    public static final int not_installed = 2131690075;
    public static final int not_supported = 2131690076;
    public static final int not_wireless = 2131690077;
    public static final int nowork = 2131690078;
    public static final int nub = 2131690079;
    public static final int null_account = 2131690080;
    public static final int null_data = 2131690081;
    public static final int null_dns = 2131690082;
    public static final int null_domain = 2131690083;
    public static final int null_network = 2131690084;
    public static final int null_password = 2131690085;
    public static final int null_result = 2131690086;
    public static final int number = 2131690087;
    public static final int number_g = 2131690088;
    public static final int number_tai = 2131690089;
    public static final int numn = 2131690090;
    public static final int off = 2131690091;
    public static final int off_poe = 2131690092;
    public static final int ok = 2131690093;
    public static final int on = 2131690094;
    public static final int on_poe = 2131690095;
    public static final int one_pair = 2131690096;
    public static final int onvif = 2131690097;
    public static final int onviftooljs = 2131690098;
    public static final int open = 2131690099;
    public static final int openSwitch = 2131690100;
    public static final int open_i2c_error = 2131690101;
    public static final int open_i2c_error_poe = 2131690102;
    public static final int opened_24v = 2131690103;
    public static final int order = 2131690104;
    public static final int originate = 2131690105;
    public static final int osd_font_locate = 2131690106;
    public static final int osd_font_size = 2131690107;
    public static final int osd_modify = 2131690108;
    public static final int osd_name = 2131690109;
    public static final int osd_not_support = 2131690110;
    public static final int osd_setting = 2131690111;
    public static final int osd_success = 2131690112;
    public static final int osd_time = 2131690113;
    public static final int other = 2131690114;
    public static final int others = 2131690115;
    public static final int oui = 2131690116;
    /**
     * 2131690117 and 2131690118 are unused between oui and this constant. This 628th constant
     * holds 2131690119, which is 20 above the position-based 2131690099.
     */
    public static final int out = 2131690119;
    public static final int outOfRange = 2131690120;
    public static final int output = 2131690121;
    public static final int over = 2131690122;
    public static final int overlap_ = 2131690123;
    /**
     * pagination_1 to pagination_3 are consecutive from 2131690124, so pagination_N equals
     * 2131690123 + N for N from 1 to 3.
     */
    public static final int pagination_1 = 2131690124;
    public static final int pagination_2 = 2131690125;
    public static final int pagination_3 = 2131690126;
    public static final int passormail_error = 2131690127;
    public static final int password1 = 2131690128;
    public static final int password_toggle_content_description = 2131690129;
    public static final int path_password_eye = 2131690130;
    public static final int path_password_eye_mask_strike_through = 2131690131;
    public static final int path_password_eye_mask_visible = 2131690132;
    public static final int path_password_strike_through = 2131690133;
    public static final int peak = 2131690134;
    public static final int photo = 2131690135;
    public static final int photo_storage = 2131690136;
    /**
     * The ping and ping_ names form an unbroken block of 44 values from 2131690137 to 2131690180.
     * Within it, ping_Reply comes before ping_approximate because capital 'R' sorts below
     * lowercase 'a'. pingtime comes after the whole ping_ group at 2131690181, since the
     * underscore sorts below 't'.
     */
    public static final int ping = 2131690137;
    public static final int ping_Reply = 2131690138;
    public static final int ping_approximate = 2131690139;
    public static final int ping_average = 2131690140;
    public static final int ping_avg = 2131690141;
    public static final int ping_bytes = 2131690142;
    public static final int ping_cancel = 2131690143;
    public static final int ping_data = 2131690144;
    public static final int ping_data_ = 2131690145;
    public static final int ping_destination = 2131690146;
    public static final int ping_errors = 2131690147;
    public static final int ping_for = 2131690148;
    public static final int ping_from = 2131690149;
    public static final int ping_host = 2131690150;
    public static final int ping_icmp_seq = 2131690151;
    public static final int ping_in = 2131690152;
    public static final int ping_loss = 2131690153;
    public static final int ping_lost = 2131690154;
    public static final int ping_max = 2131690155;
    public static final int ping_maximum = 2131690156;
    public static final int ping_mdev = 2131690157;
    public static final int ping_milliseconds = 2131690158;
    public static final int ping_min = 2131690159;
    public static final int ping_minimum = 2131690160;
    public static final int ping_ms = 2131690161;
    public static final int ping_of = 2131690162;
    public static final int ping_out = 2131690163;
    public static final int ping_packet = 2131690164;
    public static final int ping_packets = 2131690165;
    public static final int ping_packets_ = 2131690166;
    public static final int ping_received = 2131690167;
    public static final int ping_round = 2131690168;
    public static final int ping_sent = 2131690169;
    public static final int ping_set = 2131690170;
    public static final int ping_statistics = 2131690171;
    public static final int ping_time = 2131690172;
    public static final int ping_timed = 2131690173;
    public static final int ping_times = 2131690174;
    public static final int ping_transmitted = 2131690175;
    public static final int ping_trip = 2131690176;
    public static final int ping_ttl = 2131690177;
    public static final int ping_ttl_ = 2131690178;
    public static final int ping_unreachable = 2131690179;
    public static final int ping_with = 2131690180;
    public static final int pingtime = 2131690181;
    public static final int play = 2131690182;
    public static final int playback = 2131690183;
    public static final int player_ = 2131690184;
    public static final int please_input = 2131690185;
    public static final int please_input_ip = 2131690186;
    public static final int poeG = 2131690187;
    public static final int poeMode = 2131690188;
    public static final int poe_input = 2131690189;
    public static final int poe_output = 2131690190;
    public static final int port = 2131690191;
    public static final int port_error = 2131690192;
    public static final int port_id = 2131690193;
    public static final int ports_ip = 2131690194;
    public static final int ports_ip_hint = 2131690195;
    public static final int positive = 2131690196;
    public static final int power = 2131690197;
    public static final int pppoe = 2131690198;
    public static final int pppoe_fail = 2131690199;
    public static final int pppoe_success = 2131690200;
    /**
     * pppoe_success holds 2131690200 and this constant holds 2131690202. No field holds the number
     * between them, so the running difference from position is now 21.
     */
    public static final int prompt = 2131690202;
    public static final int prompt_shoudian = 2131690203;
    public static final int prompt_tdr = 2131690204;
    public static final int psepoe = 2131690205;
    public static final int publicWifi = 2131690206;
    /**
     * No field holds 2131690207. This 715th constant therefore holds 2131690208, which is 22 above
     * its position-based value of 2131690186.
     */
    public static final int qarp_app_name = 2131690208;
    public static final int qarp_hint = 2131690209;
    public static final int quit = 2131690210;
    public static final int r_hint = 2131690211;
    public static final int r_hint_no = 2131690212;
    public static final int r_hint_yes = 2131690213;
    public static final int range = 2131690214;
    public static final int range_ability = 2131690215;
    public static final int range_selection = 2131690216;
    public static final int rate = 2131690217;
    public static final int rate_main_text = 2131690218;
    public static final int rate_other_text = 2131690219;
    public static final int rate_result = 2131690220;
    public static final int rate_title_text = 2131690221;
    public static final int realrate = 2131690222;
    public static final int recommend = 2131690223;
    public static final int recommend_channel = 2131690224;
    public static final int recommended_kbps = 2131690225;
    public static final int record = 2131690226;
    public static final int recording_storage_time = 2131690227;
    public static final int redocer_linein = 2131690228;
    public static final int redocer_mic = 2131690229;
    public static final int ref = 2131690230;
    public static final int refresh = 2131690231;
    /**
     * refresh holds 2131690231 and this constant holds 2131690233; 2131690232 is unused. From here
     * to time_out_rtsp the difference from position stays at 23.
     */
    public static final int remoteGWError = 2131690233;
    public static final int remoteIPError = 2131690234;
    public static final int remoteIp = 2131690235;
    public static final int rename = 2131690236;
    public static final int renew = 2131690237;
    public static final int requested_text = 2131690238;
    public static final int reset = 2131690239;
    public static final int resistance = 2131690240;
    public static final int resolution = 2131690241;
    public static final int restore_c = 2131690242;
    public static final int restore_cg = 2131690243;
    public static final int restore_sb = 2131690244;
    public static final int restore_ts = 2131690245;
    public static final int result = 2131690246;
    public static final int result_to_cankao = 2131690247;
    public static final int reverse = 2131690248;
    public static final int revise = 2131690249;
    public static final int revise_ip = 2131690250;
    public static final int revise_name = 2131690251;
    public static final int revise_p = 2131690252;
    public static final int rvv = 2131690253;
    public static final int safe_state = 2131690254;
    public static final int save = 2131690255;
    public static final int saveButton = 2131690256;
    public static final int saveResult = 2131690257;
    public static final int save_report = 2131690258;
    public static final int scan_ing = 2131690259;
    public static final int scan_ip = 2131690260;
    public static final int scan_range = 2131690261;
    public static final int scan_to = 2131690262;
    public static final int scaning = 2131690263;
    public static final int score_ = 2131690264;
    public static final int sdcard_in = 2131690265;
    public static final int sdcard_out = 2131690266;
    public static final int search = 2131690267;
    public static final int search_menu_title = 2131690268;
    public static final int second = 2131690269;
    public static final int selecetwifi = 2131690270;
    public static final int selectIp = 2131690271;
    public static final int select_5g = 2131690272;
    public static final int select_code_rate = 2131690273;
    public static final int self_adaption = 2131690274;
    public static final int send = 2131690275;
    public static final int serial_number = 2131690276;
    public static final int server_ip = 2131690277;
    public static final int server_off = 2131690278;
    public static final int server_on = 2131690279;
    public static final int server_text = 2131690280;
    public static final int set = 2131690281;
    public static final int set_save_time = 2131690282;
    /**
     * The 16 sfp_ constants run without a break from 2131690283 to 2131690298. sfp_InputPower and
     * sfp_OutputPower come first among them because capital letters sort below every lowercase
     * suffix.
     */
    public static final int sfp_InputPower = 2131690283;
    public static final int sfp_OutputPower = 2131690284;
    public static final int sfp_appname = 2131690285;
    public static final int sfp_connector = 2131690286;
    public static final int sfp_current = 2131690287;
    public static final int sfp_device = 2131690288;
    public static final int sfp_index = 2131690289;
    public static final int sfp_input_waveLength = 2131690290;
    public static final int sfp_length = 2131690291;
    public static final int sfp_module = 2131690292;
    public static final int sfp_multiMode = 2131690293;
    public static final int sfp_rate = 2131690294;
    public static final int sfp_singleMode = 2131690295;
    public static final int sfp_temperature = 2131690296;
    public static final int sfp_voltage = 2131690297;
    public static final int sfp_waveLength = 2131690298;
    public static final int shieldMode = 2131690299;
    public static final int shooting = 2131690300;
    public static final int short_line = 2131690301;
    public static final int short_message = 2131690302;
    public static final int show = 2131690303;
    public static final int showLastTime = 2131690304;
    public static final int shuffle = 2131690305;
    public static final int signalchart = 2131690306;
    public static final int size = 2131690307;
    public static final int size_result = 2131690308;
    public static final int sizes = 2131690309;
    public static final int skew = 2131690310;
    public static final int skew_wx = 2131690311;
    public static final int small_size = 2131690312;
    public static final int socket = 2131690313;
    public static final int song_to = 2131690314;
    public static final int specs = 2131690315;
    public static final int spectrum_chart = 2131690316;
    public static final int speed = 2131690317;
    public static final int ssid = 2131690318;
    public static final int sta = 2131690319;
    public static final int start = 2131690320;
    public static final int startEedGwIpTextError = 2131690321;
    public static final int startEedIpTextError = 2131690322;
    public static final int startEedLocalIpTextError = 2131690323;
    public static final int startIpText = 2131690324;
    public static final int startIpTextError = 2131690325;
    public static final int start_d = 2131690326;
    public static final int start_ip = 2131690327;
    public static final int start_l = 2131690328;
    public static final int start_save_data = 2131690329;
    public static final int state = 2131690330;
    public static final int staticIp = 2131690331;
    public static final int status = 2131690332;
    public static final int status_bar_notification_info_overflow = 2131690333;
    public static final int steady_mode = 2131690334;
    public static final int stop = 2131690335;
    public static final int stop_save_data = 2131690336;
    public static final int storage_time = 2131690337;
    public static final int subnet_mask = 2131690338;
    public static final int subnet_mask_without_dot = 2131690339;
    public static final int success_ = 2131690340;
    /**
     * The 20 sumask_ constants form the contiguous run 2131690341 through 2131690360, sorted by
     * suffix. For example, sumask_sixteen (2131690347) comes before sumask_sum (2131690348)
     * because 'i' sorts below 'u'.
     */
    public static final int sumask_calucer = 2131690341;
    public static final int sumask_ip = 2131690342;
    public static final int sumask_mask = 2131690343;
    public static final int sumask_name = 2131690344;
    public static final int sumask_need_ip = 2131690345;
    public static final int sumask_reset = 2131690346;
    public static final int sumask_sixteen = 2131690347;
    public static final int sumask_sum = 2131690348;
    public static final int sumask_sum_all = 2131690349;
    public static final int sumask_ten = 2131690350;
    public static final int sumask_tip = 2131690351;
    public static final int sumask_title = 2131690352;
    /**
     * sumask_ttile1 through sumask_ttile6 are consecutive, so sumask_ttileN equals 2131690352 + N
     * for N from 1 to 6. For example, sumask_ttile3 is 2131690355.
     */
    public static final int sumask_ttile1 = 2131690353;
    public static final int sumask_ttile2 = 2131690354;
    public static final int sumask_ttile3 = 2131690355;
    public static final int sumask_ttile4 = 2131690356;
    public static final int sumask_ttile5 = 2131690357;
    public static final int sumask_ttile6 = 2131690358;
    public static final int sumask_two = 2131690359;
    public static final int sumask_use_ip = 2131690360;
    public static final int sure = 2131690361;
    public static final int switch_off = 2131690362;
    public static final int switch_on = 2131690363;
    public static final int table = 2131690364;
    public static final int table_name = 2131690365;
    public static final int table_name_lens = 2131690366;
    public static final int taiwan_play = 2131690367;
    public static final int tape_error = 2131690368;
    public static final int tape_ing = 2131690369;
    public static final int target = 2131690370;
    public static final int targetHost = 2131690371;
    public static final int tcpClient = 2131690372;
    public static final int tcpServer = 2131690373;
    public static final int tdr201 = 2131690374;
    public static final int tdr3_app_name = 2131690375;
    public static final int tdrBreak = 2131690376;
    public static final int tdr_create_doc = 2131690377;
    public static final int tdr_preview = 2131690378;
    public static final int tdr_title_about = 2131690379;
    public static final int tdr_title_address = 2131690380;
    public static final int tdr_title_auther = 2131690381;
    public static final int tdr_title_message = 2131690382;
    public static final int tdr_title_name = 2131690383;
    public static final int tdr_title_net = 2131690384;
    public static final int tdr_title_other = 2131690385;
    public static final int tdr_title_phone = 2131690386;
    public static final int tdr_title_time = 2131690387;
    public static final int tdr_title_version = 2131690388;
    public static final int tdr_view_title = 2131690389;
    public static final int tdrnew_help = 2131690390;
    public static final int telephone_line = 2131690391;
    public static final int temperature = 2131690392;
    public static final int testBox = 2131690393;
    public static final int test_no = 2131690394;
    public static final int testing = 2131690395;
    public static final int the_original_address = 2131690396;
    public static final int through = 2131690397;
    public static final int through_dahua = 2131690398;
    public static final int time = 2131690399;
    public static final int timeBoundText = 2131690400;
    public static final int timeIn = 2131690401;
    public static final int timeIpText = 2131690402;
    public static final int timeIpTextError = 2131690403;
    /**
     * The number 2131690404 is unused, so time_out_rtsp holds 2131690405 as the 910th constant, 24
     * above the position-based 2131690381.
     */
    public static final int time_out_rtsp = 2131690405;
    public static final int time_warning_text = 2131690406;
    public static final int timeout = 2131690407;
    public static final int timing_mode = 2131690408;
    public static final int tips = 2131690409;
    public static final int titleText = 2131690410;
    /**
     * Three numbers, 2131690411 through 2131690413, go unused between titleText and this constant.
     * The running difference jumps from 24 to 27: the position-based value would be 2131690387,
     * and the constant holds 2131690414.
     */
    public static final int toastContractTime = 2131690414;
    public static final int toastEmployerSize = 2131690415;
    public static final int toastEmployerViews = 2131690416;
    public static final int toastTimeout = 2131690417;
    public static final int toast_text = 2131690418;
    public static final int toast_text2 = 2131690419;
    public static final int toast_title = 2131690420;
    public static final int tools = 2131690421;
    public static final int tools_allvideo = 2131690422;
    public static final int tools_brcast = 2131690423;
    public static final int tools_video = 2131690424;
    public static final int top_left_corner = 2131690425;
    public static final int top_right_corner = 2131690426;
    public static final int total_bandwidth_required = 2131690427;
    public static final int tp_link = 2131690428;
    public static final int tracer = 2131690429;
    public static final int tst_all_netcom = 2131690430;
    public static final int tst_all_type = 2131690431;
    public static final int tst_brate_l = 2131690432;
    public static final int tst_brate_r = 2131690433;
    public static final int tst_netcom_closed = 2131690434;
    public static final int tst_netcom_open = 2131690435;
    public static final int tst_videotitle = 2131690436;
    public static final int tsttools = 2131690437;
    public static final int turn_static = 2131690438;
    public static final int tvtitle = 2131690439;
    public static final int tvvb = 2131690440;
    public static final int type = 2131690441;
    /**
     * type (2131690441) is followed by twelve type_ constants, type_cross through type_zt, at
     * 2131690442 through 2131690453. The capitalized Type, at 2131689535, is a separate field.
     */
    public static final int type_cross = 2131690442;
    public static final int type_direct = 2131690443;
    public static final int type_ether = 2131690444;
    public static final int type_jc = 2131690445;
    public static final int type_l = 2131690446;
    public static final int type_lj = 2131690447;
    public static final int type_reversion = 2131690448;
    public static final int type_s = 2131690449;
    public static final int type_ss = 2131690450;
    public static final int type_unknown = 2131690451;
    public static final int type_wx = 2131690452;
    public static final int type_zt = 2131690453;
    public static final int udpClient = 2131690454;
    public static final int udpServer = 2131690455;
    public static final int udp_connect = 2131690456;
    public static final int unconnected = 2131690457;
    public static final int unconnecting = 2131690458;
    public static final int unit = 2131690459;
    public static final int update_ipc_test = 2131690460;
    public static final int update_play_text = 2131690461;
    public static final int use = 2131690462;
    public static final int use_wifi = 2131690463;
    public static final int user_defined = 2131690464;
    public static final int user_error_rtsp = 2131690465;
    public static final int vertical = 2131690466;
    public static final int victor = 2131690467;
    public static final int victor2 = 2131690468;
    public static final int video_no = 2131690469;
    public static final int video_signal = 2131690470;
    public static final int video_storage = 2131690471;
    public static final int videotape = 2131690472;
    public static final int viewCheck = 2131690473;
    public static final int voltage = 2131690474;
    public static final int volts_d_c_ = 2131690475;
    public static final int warn = 2131690476;
    public static final int warn_over = 2131690477;
    public static final int warn_over28V = 2131690478;
    public static final int warn_short = 2131690479;
    /**
     * warning is preceded by one unused number, 2131690480, and warning_text1 by another,
     * 2131690482. That moves the running difference to 28 and then 29.
     */
    public static final int warning = 2131690481;
    public static final int warning_text1 = 2131690483;
    public static final int warning_text2 = 2131690484;
    public static final int warning_text3 = 2131690485;
    /**
     * warning_text3 holds 2131690485 and warning_w holds 2131690487, leaving 2131690486 unused.
     * This is the 30th unused number, and the difference of 30 holds through to the last constant.
     */
    public static final int warning_w = 2131690487;
    public static final int wave_range = 2131690488;
    public static final int wave_speed = 2131690489;
    public static final int weeks = 2131690490;
    public static final int width_object = 2131690491;
    public static final int wifiMark = 2131690492;
    public static final int wifiSwitch = 2131690493;
    public static final int wifi_analyzer = 2131690494;
    public static final int wifi_open_hint = 2131690495;
    public static final int wifitest = 2131690496;
    public static final int wireless_tool = 2131690497;
    public static final int worng = 2131690498;
    public static final int worng2 = 2131690499;
    public static final int xd = 2131690500;
    public static final int xiugai = 2131690501;
    public static final int xm_name = 2131690502;
    public static final int y_t = 2131690503;
    public static final int yes = 2131690504;
    public static final int ys_test_tool = 2131690505;
    public static final int zoom = 2131690506;
    /**
     * zw_tools holds the largest value, 2131690507. This is 15793140 below Integer.MAX_VALUE
     * (2147483647), so adding any larger offset to one of these ids in int arithmetic overflows to
     * a negative number. Counting check: the span holds 1036 numbers, minus 30 unused gives the
     * 1006 fields, all distinct and in increasing order.
     */
    public static final int zw_tools = 2131690507;
    /**
     * The class has no instance state, and the private constructor is its only constructor, so no
     * code outside this class can create an instance. All access goes through the static fields.
     */
    private R$string() {}
}
