/*
 * Maps Android layout resource ids to the data binding class for each layout, and answers the
 * reverse lookups that the data binding runtime asks of a mapper. A caller passes an inflated root
 * view and its R.layout id. The id is first turned into a small local number through a
 * SparseIntArray, then a switch on that number checks the view's string tag and constructs the
 * matching binding. Two nested holder classes keep the reverse tables: tag string to layout id,
 * and binding-variable number to name. All tables are filled in static initializers and only read
 * afterwards, so no lookup keeps per-call state.
 */
package com.rendatra.kunpeng;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.databinding.ActivityAudioPayloadBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityCameraBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityChangePasswordBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityCheckListPayloadBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityDailyTaskBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityGalleryBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityGroupTaskDetailPayloadBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityHtmlPayloadBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityImagesPayloadBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityLoginBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityMainBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityMdPayloadBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityPrivatePolicyBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityScanResultBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityScanResultListBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityScannerBindingImpl;
import com.rendatra.kunpeng.databinding.ActivitySelectStoreBindingImpl;
import com.rendatra.kunpeng.databinding.ActivitySplashBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityStudentDetailBindingImpl;
import com.rendatra.kunpeng.databinding.ActivitySubCalendarBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityTextPayloadBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityTrainContentListBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityTrainDetailBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityTrainPlanDetailBindingImpl;
import com.rendatra.kunpeng.databinding.ActivityVideoPayloadBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterCheckListBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterCourseBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterDailyTaskBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterEmptyBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterHorizontalTaskBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterImageListBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterImagerespBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterImagerespItemBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterMakedownBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterOneOptionBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterPracticeTitleBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterStoreListBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterTaskDetailBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterTrainPlanDetailBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterVerticalTaskBindingImpl;
import com.rendatra.kunpeng.databinding.AdapterVideoBindingImpl;
import com.rendatra.kunpeng.databinding.FragmentMessageBindingImpl;
import com.rendatra.kunpeng.databinding.FragmentPersonalBindingImpl;
import com.rendatra.kunpeng.databinding.FragmentScheduleListBindingImpl;
import com.rendatra.kunpeng.databinding.FragmentTrainPlanBindingImpl;
import com.rendatra.kunpeng.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Adding or removing a layout means editing all four, or a lookup will
 * quietly yield null or 0 instead of a binding or id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run densely from 1 to 46 and start at 1, not 0, because SparseIntArray.get
   * returns 0 for a missing key. getDataBinder relies on that to tell an unknown layout (0) from a
   * known one (greater than 0).
   */
  private static final int LAYOUT_ACTIVITYAUDIOPAYLOAD = 1;

  private static final int LAYOUT_ACTIVITYCAMERA = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCHECKLISTPAYLOAD = 4;

  private static final int LAYOUT_ACTIVITYDAILYTASK = 5;

  private static final int LAYOUT_ACTIVITYGALLERY = 6;

  private static final int LAYOUT_ACTIVITYGROUPTASKDETAILPAYLOAD = 7;

  private static final int LAYOUT_ACTIVITYHTMLPAYLOAD = 8;

  private static final int LAYOUT_ACTIVITYIMAGESPAYLOAD = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMDPAYLOAD = 12;

  private static final int LAYOUT_ACTIVITYPRIVATEPOLICY = 13;

  private static final int LAYOUT_ACTIVITYSCANRESULT = 14;

  private static final int LAYOUT_ACTIVITYSCANRESULTLIST = 15;

  private static final int LAYOUT_ACTIVITYSCANNER = 16;

  private static final int LAYOUT_ACTIVITYSELECTSTORE = 17;

  private static final int LAYOUT_ACTIVITYSPLASH = 18;

  private static final int LAYOUT_ACTIVITYSTUDENTDETAIL = 19;

  private static final int LAYOUT_ACTIVITYSUBCALENDAR = 20;

  private static final int LAYOUT_ACTIVITYTEXTPAYLOAD = 21;

  private static final int LAYOUT_ACTIVITYTRAINCONTENTLIST = 22;

  private static final int LAYOUT_ACTIVITYTRAINDETAIL = 23;

  private static final int LAYOUT_ACTIVITYTRAINPLANDETAIL = 24;

  private static final int LAYOUT_ACTIVITYVIDEOPAYLOAD = 25;

  /**
   * Numbers 26 to 41 cover the adapter_ layouts; the values need only be unique and positive,
   * since the switch matches them by value.
   */
  private static final int LAYOUT_ADAPTERCHECKLIST = 26;

  private static final int LAYOUT_ADAPTERCOURSE = 27;

  private static final int LAYOUT_ADAPTERDAILYTASK = 28;

  private static final int LAYOUT_ADAPTEREMPTY = 29;

  private static final int LAYOUT_ADAPTERHORIZONTALTASK = 30;

  private static final int LAYOUT_ADAPTERIMAGELIST = 31;

  private static final int LAYOUT_ADAPTERIMAGERESP = 32;

  private static final int LAYOUT_ADAPTERIMAGERESPITEM = 33;

  private static final int LAYOUT_ADAPTERMAKEDOWN = 34;

  private static final int LAYOUT_ADAPTERONEOPTION = 35;

  private static final int LAYOUT_ADAPTERPRACTICETITLE = 36;

  private static final int LAYOUT_ADAPTERSTORELIST = 37;

  private static final int LAYOUT_ADAPTERTASKDETAIL = 38;

  private static final int LAYOUT_ADAPTERTRAINPLANDETAIL = 39;

  private static final int LAYOUT_ADAPTERVERTICALTASK = 40;

  private static final int LAYOUT_ADAPTERVIDEO = 41;

  /**
   * 42 to 45 cover the fragment_ layouts and 46 the toolbar layout, so the highest value equals
   * the table size passed below.
   */
  private static final int LAYOUT_FRAGMENTMESSAGE = 42;

  private static final int LAYOUT_FRAGMENTPERSONAL = 43;

  private static final int LAYOUT_FRAGMENTSCHEDULELIST = 44;

  private static final int LAYOUT_FRAGMENTTRAINPLAN = 45;

  private static final int LAYOUT_LAYOUTTOOLBAR = 46;

  /**
   * Keyed by the R.layout resource id and valued by the local number above. The capacity of 46
   * matches the number of puts in the static block, so the array does not need to grow while it is
   * filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // The switch below works on the compact 1..46 range rather than on these resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_payload, LAYOUT_ACTIVITYAUDIOPAYLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_list_payload, LAYOUT_ACTIVITYCHECKLISTPAYLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_task, LAYOUT_ACTIVITYDAILYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_task_detail_payload, LAYOUT_ACTIVITYGROUPTASKDETAILPAYLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_html_payload, LAYOUT_ACTIVITYHTMLPAYLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_images_payload, LAYOUT_ACTIVITYIMAGESPAYLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_md_payload, LAYOUT_ACTIVITYMDPAYLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_policy, LAYOUT_ACTIVITYPRIVATEPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_result, LAYOUT_ACTIVITYSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_result_list, LAYOUT_ACTIVITYSCANRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_store, LAYOUT_ACTIVITYSELECTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_detail, LAYOUT_ACTIVITYSTUDENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_calendar, LAYOUT_ACTIVITYSUBCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_payload, LAYOUT_ACTIVITYTEXTPAYLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_content_list, LAYOUT_ACTIVITYTRAINCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_detail, LAYOUT_ACTIVITYTRAINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_plan_detail, LAYOUT_ACTIVITYTRAINPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_payload, LAYOUT_ACTIVITYVIDEOPAYLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_check_list, LAYOUT_ADAPTERCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_course, LAYOUT_ADAPTERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_daily_task, LAYOUT_ADAPTERDAILYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_empty, LAYOUT_ADAPTEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_horizontal_task, LAYOUT_ADAPTERHORIZONTALTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image_list, LAYOUT_ADAPTERIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_imageresp, LAYOUT_ADAPTERIMAGERESP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_imageresp_item, LAYOUT_ADAPTERIMAGERESPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_makedown, LAYOUT_ADAPTERMAKEDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_one_option, LAYOUT_ADAPTERONEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_practice_title, LAYOUT_ADAPTERPRACTICETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_store_list, LAYOUT_ADAPTERSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_task_detail, LAYOUT_ADAPTERTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_train_plan_detail, LAYOUT_ADAPTERTRAINPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vertical_task, LAYOUT_ADAPTERVERTICALTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video, LAYOUT_ADAPTERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_list, LAYOUT_FRAGMENTSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_plan, LAYOUT_FRAGMENTTRAINPLAN);
    // Last of the 46 entries. A layout whose id is missing here is unknown to both getDataBinder
    // overloads, even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Builds the binding for a layout with a single root view. Example: R.layout.activity_login
   * gives local number 10, the view tag must be exactly "layout/activity_login_0", and the result
   * is a new ActivityLoginBindingImpl over that view with the given component. Any id not in
   * INTERNAL_LAYOUT_ID_LOOKUP returns null, so a caller can treat null as not handled by this
   * mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for an id that was never put, which is how unknown layouts reach the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every valid local number lies in 1..46, so this test is the only gate between known and
    // unknown layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unlisted layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      // A known layout with an untagged root cannot be matched to a binding, so this case throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Dispatches on the local number. Every case has the same shape: it returns a new binding
      // when the tag matches and otherwise throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOPAYLOAD: {
          // The literal is on the left, so String.equals does the comparison and a tag of any type
          // can be tested. A non-String tag simply fails and reaches the throw. The _0 suffix must
          // match the entry for the same layout in InnerLayoutIdLookup.
          if("layout/activity_audio_payload_0".equals(tag)) {
            return new ActivityAudioPayloadBindingImpl(component, view);
          }
          // Reached when the root belongs to this layout id but carries another tag, for example
          // "layout/activity_main_0" passed with R.layout.activity_audio_payload. The message
          // includes the received tag to show the mismatch.
          throw new IllegalArgumentException("The tag for activity_audio_payload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKLISTPAYLOAD: {
          if("layout/activity_check_list_payload_0".equals(tag)) {
            return new ActivityCheckListPayloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_list_payload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYTASK: {
          if("layout/activity_daily_task_0".equals(tag)) {
            return new ActivityDailyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPTASKDETAILPAYLOAD: {
          if("layout/activity_group_task_detail_payload_0".equals(tag)) {
            return new ActivityGroupTaskDetailPayloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_task_detail_payload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHTMLPAYLOAD: {
          if("layout/activity_html_payload_0".equals(tag)) {
            return new ActivityHtmlPayloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_html_payload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGESPAYLOAD: {
          if("layout/activity_images_payload_0".equals(tag)) {
            return new ActivityImagesPayloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_images_payload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The tag must match exactly, so a tag that differs only in its suffix, such as
        // "layout/activity_main_1", still throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMDPAYLOAD: {
          if("layout/activity_md_payload_0".equals(tag)) {
            return new ActivityMdPayloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_md_payload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATEPOLICY: {
          if("layout/activity_private_policy_0".equals(tag)) {
            return new ActivityPrivatePolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANRESULT: {
          if("layout/activity_scan_result_0".equals(tag)) {
            return new ActivityScanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANRESULTLIST: {
          if("layout/activity_scan_result_list_0".equals(tag)) {
            return new ActivityScanResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_result_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNER: {
          if("layout/activity_scanner_0".equals(tag)) {
            return new ActivityScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSTORE: {
          if("layout/activity_select_store_0".equals(tag)) {
            return new ActivitySelectStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTDETAIL: {
          if("layout/activity_student_detail_0".equals(tag)) {
            return new ActivityStudentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBCALENDAR: {
          if("layout/activity_sub_calendar_0".equals(tag)) {
            return new ActivitySubCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTPAYLOAD: {
          if("layout/activity_text_payload_0".equals(tag)) {
            return new ActivityTextPayloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_payload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINCONTENTLIST: {
          if("layout/activity_train_content_list_0".equals(tag)) {
            return new ActivityTrainContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_content_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINDETAIL: {
          if("layout/activity_train_detail_0".equals(tag)) {
            return new ActivityTrainDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINPLANDETAIL: {
          if("layout/activity_train_plan_detail_0".equals(tag)) {
            return new ActivityTrainPlanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_plan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPAYLOAD: {
          if("layout/activity_video_payload_0".equals(tag)) {
            return new ActivityVideoPayloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_payload is invalid. Received: " + tag);
        }
        // From here the cases handle the adapter_ layouts, following the same return-or-throw
        // pattern as the activity_ cases above.
        case  LAYOUT_ADAPTERCHECKLIST: {
          if("layout/adapter_check_list_0".equals(tag)) {
            return new AdapterCheckListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_check_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOURSE: {
          if("layout/adapter_course_0".equals(tag)) {
            return new AdapterCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDAILYTASK: {
          if("layout/adapter_daily_task_0".equals(tag)) {
            return new AdapterDailyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_daily_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREMPTY: {
          if("layout/adapter_empty_0".equals(tag)) {
            return new AdapterEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHORIZONTALTASK: {
          if("layout/adapter_horizontal_task_0".equals(tag)) {
            return new AdapterHorizontalTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_horizontal_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERIMAGELIST: {
          if("layout/adapter_image_list_0".equals(tag)) {
            return new AdapterImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERIMAGERESP: {
          if("layout/adapter_imageresp_0".equals(tag)) {
            return new AdapterImagerespBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_imageresp is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERIMAGERESPITEM: {
          if("layout/adapter_imageresp_item_0".equals(tag)) {
            return new AdapterImagerespItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_imageresp_item is invalid. Received: " + tag);
        }
        // The tag literal must be spelled exactly like the layout resource name used in
        // R.layout.adapter_makedown, because the comparison is character for character.
        case  LAYOUT_ADAPTERMAKEDOWN: {
          if("layout/adapter_makedown_0".equals(tag)) {
            return new AdapterMakedownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_makedown is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERONEOPTION: {
          if("layout/adapter_one_option_0".equals(tag)) {
            return new AdapterOneOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_one_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPRACTICETITLE: {
          if("layout/adapter_practice_title_0".equals(tag)) {
            return new AdapterPracticeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_practice_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSTORELIST: {
          if("layout/adapter_store_list_0".equals(tag)) {
            return new AdapterStoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_store_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTASKDETAIL: {
          if("layout/adapter_task_detail_0".equals(tag)) {
            return new AdapterTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTRAINPLANDETAIL: {
          if("layout/adapter_train_plan_detail_0".equals(tag)) {
            return new AdapterTrainPlanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_train_plan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVERTICALTASK: {
          if("layout/adapter_vertical_task_0".equals(tag)) {
            return new AdapterVerticalTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vertical_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEO: {
          if("layout/adapter_video_0".equals(tag)) {
            return new AdapterVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video is invalid. Received: " + tag);
        }
        // The fragment_ layouts go through the same exact tag check as the activity_ and adapter_
        // ones.
        case  LAYOUT_FRAGMENTMESSAGE: {
          if("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULELIST: {
          if("layout/fragment_schedule_list_0".equals(tag)) {
            return new FragmentScheduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINPLAN: {
          if("layout/fragment_train_plan_0".equals(tag)) {
            return new FragmentTrainPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train_plan is invalid. Received: " + tag);
        }
        // Last case. A registered local number with no case here would skip the switch and return
        // null even though its layout is listed in the lookup.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, or for a known number that has
    // no case. Every matched case either returns or throws before this point.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. Only the tag of the first view is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id translation as the single-view overload, with the same 0 for unknown ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; the other entries of the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first root throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout listed here this overload returns null once
      // the tag check passes. None of these layouts gets a binding through the multi-root path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check by turning a root view tag back into its R.layout id. Example:
   * "layout/activity_login_0" gives R.layout.activity_login, while a null or unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null here, so this test only short-circuits to the same
    // 0. As a side effect, a null tag never triggers initialisation of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is null for a missing key. Unboxing it directly would throw
    // NullPointerException, hence the explicit null test.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is not a valid Android resource id, so it serves as the not-found value, matching the 0
    // sentinel of INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable number; for example 1 gives "loginVM" and 3
   * gives "userVM". Any number outside 0..3 gives null, because SparseArray.get returns null for
   * missing keys and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult alongside this one. Here there is exactly one: the mapper from
   * the data binding base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call; the list is not cached between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the number-to-name table used by convertBrIdToString. Being a nested static class, its
   * table is filled on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 is only a sizing hint; the table holds four entries, keyed 0 to 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys are consecutive from 0, and convertBrIdToString returns exactly these strings
      // unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "loginVM");
      sKeys.put(2, "eventListener");
      sKeys.put(3, "userVM");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId. Like InnerBrLookup, it is initialised on first
   * access, which here is the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 46 up to 64, giving a resize threshold of 48 at the
     * default 0.75 load factor. So the 46 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key is the exact tag string that getDataBinder compares against for the same layout,
      // so the two must be changed together.
      sKeys.put("layout/activity_audio_payload_0", R.layout.activity_audio_payload);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_check_list_payload_0", R.layout.activity_check_list_payload);
      sKeys.put("layout/activity_daily_task_0", R.layout.activity_daily_task);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_group_task_detail_payload_0", R.layout.activity_group_task_detail_payload);
      sKeys.put("layout/activity_html_payload_0", R.layout.activity_html_payload);
      sKeys.put("layout/activity_images_payload_0", R.layout.activity_images_payload);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_md_payload_0", R.layout.activity_md_payload);
      sKeys.put("layout/activity_private_policy_0", R.layout.activity_private_policy);
      sKeys.put("layout/activity_scan_result_0", R.layout.activity_scan_result);
      sKeys.put("layout/activity_scan_result_list_0", R.layout.activity_scan_result_list);
      sKeys.put("layout/activity_scanner_0", R.layout.activity_scanner);
      sKeys.put("layout/activity_select_store_0", R.layout.activity_select_store);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_student_detail_0", R.layout.activity_student_detail);
      sKeys.put("layout/activity_sub_calendar_0", R.layout.activity_sub_calendar);
      sKeys.put("layout/activity_text_payload_0", R.layout.activity_text_payload);
      sKeys.put("layout/activity_train_content_list_0", R.layout.activity_train_content_list);
      sKeys.put("layout/activity_train_detail_0", R.layout.activity_train_detail);
      sKeys.put("layout/activity_train_plan_detail_0", R.layout.activity_train_plan_detail);
      sKeys.put("layout/activity_video_payload_0", R.layout.activity_video_payload);
      sKeys.put("layout/adapter_check_list_0", R.layout.adapter_check_list);
      sKeys.put("layout/adapter_course_0", R.layout.adapter_course);
      sKeys.put("layout/adapter_daily_task_0", R.layout.adapter_daily_task);
      sKeys.put("layout/adapter_empty_0", R.layout.adapter_empty);
      sKeys.put("layout/adapter_horizontal_task_0", R.layout.adapter_horizontal_task);
      sKeys.put("layout/adapter_image_list_0", R.layout.adapter_image_list);
      sKeys.put("layout/adapter_imageresp_0", R.layout.adapter_imageresp);
      sKeys.put("layout/adapter_imageresp_item_0", R.layout.adapter_imageresp_item);
      sKeys.put("layout/adapter_makedown_0", R.layout.adapter_makedown);
      sKeys.put("layout/adapter_one_option_0", R.layout.adapter_one_option);
      sKeys.put("layout/adapter_practice_title_0", R.layout.adapter_practice_title);
      sKeys.put("layout/adapter_store_list_0", R.layout.adapter_store_list);
      sKeys.put("layout/adapter_task_detail_0", R.layout.adapter_task_detail);
      sKeys.put("layout/adapter_train_plan_detail_0", R.layout.adapter_train_plan_detail);
      sKeys.put("layout/adapter_vertical_task_0", R.layout.adapter_vertical_task);
      sKeys.put("layout/adapter_video_0", R.layout.adapter_video);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/fragment_schedule_list_0", R.layout.fragment_schedule_list);
      sKeys.put("layout/fragment_train_plan_0", R.layout.fragment_train_plan);
      // Last of the 46 entries, mirroring the last put into INTERNAL_LAYOUT_ID_LOOKUP; each layout
      // listed there has exactly one tag here.
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
    }
  }
}
