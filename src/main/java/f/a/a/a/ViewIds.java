/*
 * Copies resource IDs out of R.id into public static final ints so callers can name them through
 * ViewIds. The first ten are blank finals set by the static initializer block, and the rest are
 * set by their own initializers. Java runs both kinds once, in textual order, when the class is
 * initialized. No row reads another, so that order never changes a value. Each constant has the
 * same name as the R.id field it copies, so if a name here has no matching R.id field, the class
 * stops compiling.
 */
package f.a.a.a;

/**
 * Utility class containing resolved IDs of views used in this library.
 */
public final class ViewIds {
    /**
     * Declared without an initializer, so each is a blank final: the compiler requires the static
     * block to assign it exactly once and rejects the class if one is missed or set twice. Lacking
     * an initializer, these are never constant variables, so callers never get an inlined value;
     * reading one first initializes ViewIds.
     */
    public static final int bodyTextView;
    public static final int numberTextView;
    public static final int policiesRecyclerView;
    public static final int termsOfServiceSubtitleTextView;
    public static final int termsOfServiceTitle;
    public static final int container;
    public static final int cancelButton;
    public static final int cancelTextView;
    public static final int acceptButton;
    public static final int acceptTextView;

    static {
        // Runs once during class initialization, before the field initializers below it. If any
        // R.id read here throws, initialization fails with ExceptionInInitializerError. Later uses
        // of ViewIds then fail with NoClassDefFoundError, taking every other constant down with
        // it.
        bodyTextView = R.id.bodyTextView;
        numberTextView = R.id.numberTextView;
        policiesRecyclerView = R.id.policiesRecyclerView;
        termsOfServiceSubtitleTextView = R.id.termsOfServiceSubtitleTextView;
        termsOfServiceTitle = R.id.termsOfServiceTitle;
        container = R.id.container;
        cancelButton = R.id.cancelButton;
        cancelTextView = R.id.cancelTextView;
        acceptButton = R.id.acceptButton;
        acceptTextView = R.id.acceptTextView;
    }

    /**
     * From here on each value comes from its own initializer. If the R.id field on the right is a
     * compile-time constant, the field here is one too, and its value is copied into calling code
     * at compile time, so a changed ID reaches callers only when they are recompiled. Otherwise
     * the value is read when ViewIds is initialized.
     */
    public static final int action0=R.id.action0;
    public static final int action_bar=R.id.action_bar;
    public static final int action_bar_activity_content=R.id.action_bar_activity_content;
    public static final int action_bar_container=R.id.action_bar_container;
    public static final int action_bar_root=R.id.action_bar_root;
    public static final int action_bar_spinner=R.id.action_bar_spinner;
    public static final int action_bar_subtitle=R.id.action_bar_subtitle;
    public static final int action_bar_title=R.id.action_bar_title;
    public static final int action_container=R.id.action_container;
    public static final int action_context_bar=R.id.action_context_bar;
    public static final int action_divider=R.id.action_divider;
    public static final int action_image=R.id.action_image;
    public static final int action_menu_divider=R.id.action_menu_divider;
    public static final int action_menu_presenter=R.id.action_menu_presenter;
    public static final int action_mode_bar=R.id.action_mode_bar;
    public static final int action_mode_bar_stub=R.id.action_mode_bar_stub;
    public static final int action_mode_close_button=R.id.action_mode_close_button;
    public static final int action_text=R.id.action_text;
    public static final int actions=R.id.actions;
    public static final int activity_chooser_view_content=R.id.activity_chooser_view_content;
    /**
     * Names such as add, multiply and the src_ rows are held as plain ints from R.id like every
     * other row; this class attaches no further meaning to them.
     */
    public static final int add=R.id.add;
    public static final int alertTitle=R.id.alertTitle;
    public static final int async=R.id.async;
    public static final int blocking=R.id.blocking;
    public static final int bottomContainer=R.id.bottomContainer;
    public static final int buttonPanel=R.id.buttonPanel;
    public static final int cancel_action=R.id.cancel_action;
    public static final int checkbox=R.id.checkbox;
    public static final int chronometer=R.id.chronometer;
    public static final int contentPanel=R.id.contentPanel;
    public static final int custom=R.id.custom;
    public static final int customPanel=R.id.customPanel;
    public static final int decor_content_parent=R.id.decor_content_parent;
    public static final int default_activity_button=R.id.default_activity_button;
    public static final int edit_query=R.id.edit_query;
    public static final int end_padder=R.id.end_padder;
    public static final int expand_activities_button=R.id.expand_activities_button;
    public static final int expanded_menu=R.id.expanded_menu;
    public static final int forever=R.id.forever;
    public static final int home=R.id.home;
    public static final int icon=R.id.icon;
    public static final int icon_group=R.id.icon_group;
    public static final int image=R.id.image;
    public static final int info=R.id.info;
    public static final int italic=R.id.italic;
    public static final int item_touch_helper_previous_elevation=R.id.item_touch_helper_previous_elevation;
    public static final int line1=R.id.line1;
    public static final int line3=R.id.line3;
    public static final int listMode=R.id.listMode;
    public static final int list_item=R.id.list_item;
    public static final int media_actions=R.id.media_actions;
    public static final int message=R.id.message;
    public static final int multiply=R.id.multiply;
    public static final int none=R.id.none;
    public static final int normal=R.id.normal;
    public static final int notification_background=R.id.notification_background;
    public static final int notification_main_column=R.id.notification_main_column;
    public static final int notification_main_column_container=R.id.notification_main_column_container;
    public static final int parentPanel=R.id.parentPanel;
    public static final int progress_circular=R.id.progress_circular;
    public static final int progress_horizontal=R.id.progress_horizontal;
    public static final int radio=R.id.radio;
    public static final int right_icon=R.id.right_icon;
    public static final int right_side=R.id.right_side;
    public static final int screen=R.id.screen;
    public static final int scrollIndicatorDown=R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp=R.id.scrollIndicatorUp;
    public static final int scrollView=R.id.scrollView;
    /**
     * These ten search_ rows are separate constants with no grouping type, so code that needs all
     * of them must name each one itself.
     */
    public static final int search_badge=R.id.search_badge;
    public static final int search_bar=R.id.search_bar;
    public static final int search_button=R.id.search_button;
    public static final int search_close_btn=R.id.search_close_btn;
    public static final int search_edit_frame=R.id.search_edit_frame;
    public static final int search_go_btn=R.id.search_go_btn;
    public static final int search_mag_icon=R.id.search_mag_icon;
    public static final int search_plate=R.id.search_plate;
    public static final int search_src_text=R.id.search_src_text;
    public static final int search_voice_btn=R.id.search_voice_btn;
    public static final int select_dialog_listview=R.id.select_dialog_listview;
    public static final int shortcut=R.id.shortcut;
    public static final int spacer=R.id.spacer;
    public static final int split_action_bar=R.id.split_action_bar;
    public static final int src_atop=R.id.src_atop;
    public static final int src_in=R.id.src_in;
    public static final int src_over=R.id.src_over;
    public static final int status_bar_latest_event_content=R.id.status_bar_latest_event_content;
    public static final int submenuarrow=R.id.submenuarrow;
    public static final int submit_area=R.id.submit_area;
    public static final int tabMode=R.id.tabMode;
    public static final int text=R.id.text;
    public static final int text2=R.id.text2;
    public static final int textSpacerNoButtons=R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle=R.id.textSpacerNoTitle;
    public static final int time=R.id.time;
    /**
     * title is distinct from termsOfServiceTitle declared above; each copies its own R.id field,
     * and the two values are not compared here.
     */
    public static final int title=R.id.title;
    public static final int titleDividerNoCustom=R.id.titleDividerNoCustom;
    public static final int title_template=R.id.title_template;
    public static final int topPanel=R.id.topPanel;
    public static final int uniform=R.id.uniform;
    public static final int up=R.id.up;
    /**
     * A new ID is added with one more line of this form. Placing it among these initialized rows
     * keeps it out of the static block, which only the blank finals need.
     */
    public static final int wrap_content=R.id.wrap_content;
}
