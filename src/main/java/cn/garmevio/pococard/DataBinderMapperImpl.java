/*
 * Turns the root view of one of sixteen inflated app layouts into its typed binding object. A
 * static table maps each layout resource id to a local number from 1 to 16. getDataBinder switches
 * on that number, checks the root view's tag against the expected "layout/<name>_0" string and
 * builds the binding. getLayoutId runs the reverse path, from tag string back to resource id,
 * through a second table, and convertBrIdToString resolves binding variable ids to names.
 * collectDependencies gives the data binding runtime the base adapters library mapper as well.
 */
package cn.garmevio.pococard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.databinding.ActivityCheckBigPhotoBindingImpl;
import cn.garmevio.pococard.databinding.ActivityGuideBindingImpl;
import cn.garmevio.pococard.databinding.ModuleActivityAutoPlayBindingImpl;
import cn.garmevio.pococard.databinding.ModuleActivityMainBindingImpl;
import cn.garmevio.pococard.databinding.ModuleActivityPhotoBindingImpl;
import cn.garmevio.pococard.databinding.ModuleActivityPlayerBindingImpl;
import cn.garmevio.pococard.databinding.ModuleActivityPrepareDateBindingImpl;
import cn.garmevio.pococard.databinding.ModuleActivitySaveMovieBindingImpl;
import cn.garmevio.pococard.databinding.ModuleFragmentGalleryBindingImpl;
import cn.garmevio.pococard.databinding.ModuleFragmentMovieBindingImpl;
import cn.garmevio.pococard.databinding.ModuleFragmentMovieListBindingImpl;
import cn.garmevio.pococard.databinding.ModuleFragmentMyselfBindingImpl;
import cn.garmevio.pococard.databinding.ModuleItemMovieListBindingImpl;
import cn.garmevio.pococard.databinding.ModuleItemMovieTimeBindingImpl;
import cn.garmevio.pococard.databinding.ModuleItemPhotoChildBindingImpl;
import cn.garmevio.pococard.databinding.ModuleItemPhotoParentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unknown layout; each number must stay unique and match both its lookup entry and its
   * switch case below.
   */
  private static final int LAYOUT_ACTIVITYCHECKBIGPHOTO = 1;

  private static final int LAYOUT_ACTIVITYGUIDE = 2;

  private static final int LAYOUT_MODULEACTIVITYAUTOPLAY = 3;

  private static final int LAYOUT_MODULEACTIVITYMAIN = 4;

  private static final int LAYOUT_MODULEACTIVITYPHOTO = 5;

  private static final int LAYOUT_MODULEACTIVITYPLAYER = 6;

  private static final int LAYOUT_MODULEACTIVITYPREPAREDATE = 7;

  private static final int LAYOUT_MODULEACTIVITYSAVEMOVIE = 8;

  private static final int LAYOUT_MODULEFRAGMENTGALLERY = 9;

  private static final int LAYOUT_MODULEFRAGMENTMOVIE = 10;

  private static final int LAYOUT_MODULEFRAGMENTMOVIELIST = 11;

  private static final int LAYOUT_MODULEFRAGMENTMYSELF = 12;

  private static final int LAYOUT_MODULEITEMMOVIELIST = 13;

  private static final int LAYOUT_MODULEITEMMOVIETIME = 14;

  private static final int LAYOUT_MODULEITEMPHOTOCHILD = 15;

  private static final int LAYOUT_MODULEITEMPHOTOPARENT = 16;

  /**
   * Capacity 16 matches the sixteen registered layouts; SparseIntArray grows past its initial
   * capacity, so adding entries needs no change here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it; a layout
    // left out of this table makes getDataBinder return null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_big_photo, LAYOUT_ACTIVITYCHECKBIGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_auto_play, LAYOUT_MODULEACTIVITYAUTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_main, LAYOUT_MODULEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_photo, LAYOUT_MODULEACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_player, LAYOUT_MODULEACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_prepare_date, LAYOUT_MODULEACTIVITYPREPAREDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_activity_save_movie, LAYOUT_MODULEACTIVITYSAVEMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_fragment_gallery, LAYOUT_MODULEFRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_fragment_movie, LAYOUT_MODULEFRAGMENTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_fragment_movie_list, LAYOUT_MODULEFRAGMENTMOVIELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_fragment_myself, LAYOUT_MODULEFRAGMENTMYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_item_movie_list, LAYOUT_MODULEITEMMOVIELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_item_movie_time, LAYOUT_MODULEITEMMOVIETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_item_photo_child, LAYOUT_MODULEITEMPHOTOCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_item_photo_parent, LAYOUT_MODULEITEMPHOTOPARENT);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.activity_guide maps to 2,
   * the root tag must equal "layout/activity_guide_0", and an ActivityGuideBindingImpl is
   * returned; a layout id that is not in the table yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered; a registered layout whose
      // root has no tag fails with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the one ending in _0; a root tagged with any
      // other value throws IllegalArgumentException, naming the layout and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECKBIGPHOTO: {
          if ("layout/activity_check_big_photo_0".equals(tag)) {
            return new ActivityCheckBigPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_big_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYAUTOPLAY: {
          if ("layout/module_activity_auto_play_0".equals(tag)) {
            return new ModuleActivityAutoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_auto_play is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYMAIN: {
          if ("layout/module_activity_main_0".equals(tag)) {
            return new ModuleActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYPHOTO: {
          if ("layout/module_activity_photo_0".equals(tag)) {
            return new ModuleActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYPLAYER: {
          if ("layout/module_activity_player_0".equals(tag)) {
            return new ModuleActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYPREPAREDATE: {
          if ("layout/module_activity_prepare_date_0".equals(tag)) {
            return new ModuleActivityPrepareDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_prepare_date is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEACTIVITYSAVEMOVIE: {
          if ("layout/module_activity_save_movie_0".equals(tag)) {
            return new ModuleActivitySaveMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_activity_save_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEFRAGMENTGALLERY: {
          if ("layout/module_fragment_gallery_0".equals(tag)) {
            return new ModuleFragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEFRAGMENTMOVIE: {
          if ("layout/module_fragment_movie_0".equals(tag)) {
            return new ModuleFragmentMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_fragment_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEFRAGMENTMOVIELIST: {
          if ("layout/module_fragment_movie_list_0".equals(tag)) {
            return new ModuleFragmentMovieListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_fragment_movie_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEFRAGMENTMYSELF: {
          if ("layout/module_fragment_myself_0".equals(tag)) {
            return new ModuleFragmentMyselfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_fragment_myself is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEITEMMOVIELIST: {
          if ("layout/module_item_movie_list_0".equals(tag)) {
            return new ModuleItemMovieListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_item_movie_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEITEMMOVIETIME: {
          if ("layout/module_item_movie_time_0".equals(tag)) {
            return new ModuleItemMovieTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_item_movie_time is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEITEMPHOTOCHILD: {
          if ("layout/module_item_photo_child_0".equals(tag)) {
            return new ModuleItemPhotoChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_item_photo_child is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEITEMPHOTOPARENT: {
          if ("layout/module_item_photo_parent_0".equals(tag)) {
            return new ModuleItemPhotoParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_item_photo_parent is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, because every case either returns or
    // throws.
    return null;
  }

  /**
   * Multi-view variant: it returns null for a null or empty array, then checks the first view's
   * tag for a registered layout. The switch has no cases, so a registered layout with a tagged
   * first view also ends in null, while a missing tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the table above: a tag such as "layout/module_fragment_movie_0" gives
   * R.layout.module_fragment_movie. A null tag or any unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A miss returns a null Integer, which is turned into 0 here instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id, which here is only "_all" for 0; SparseArray.get
   * gives null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names one dependency, the base adapters mapper from the data binding library. A new list and a
   * new mapper are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each nested holder class, and its static block, is initialized by the JVM only on the first
   * access to its sKeys, so these tables are built only when convertBrIdToString or getLayoutId
   * first runs.
   */
  private static class InnerBrLookup {
    /**
     * Maps binding variable ids to names, matching BR._all = 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to layout resource ids; each key must equal the tag tested in the matching
   * getDataBinder case, or the two methods disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_check_big_photo_0", R.layout.activity_check_big_photo);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/module_activity_auto_play_0", R.layout.module_activity_auto_play);
      sKeys.put("layout/module_activity_main_0", R.layout.module_activity_main);
      sKeys.put("layout/module_activity_photo_0", R.layout.module_activity_photo);
      sKeys.put("layout/module_activity_player_0", R.layout.module_activity_player);
      sKeys.put("layout/module_activity_prepare_date_0", R.layout.module_activity_prepare_date);
      sKeys.put("layout/module_activity_save_movie_0", R.layout.module_activity_save_movie);
      sKeys.put("layout/module_fragment_gallery_0", R.layout.module_fragment_gallery);
      sKeys.put("layout/module_fragment_movie_0", R.layout.module_fragment_movie);
      sKeys.put("layout/module_fragment_movie_list_0", R.layout.module_fragment_movie_list);
      sKeys.put("layout/module_fragment_myself_0", R.layout.module_fragment_myself);
      sKeys.put("layout/module_item_movie_list_0", R.layout.module_item_movie_list);
      sKeys.put("layout/module_item_movie_time_0", R.layout.module_item_movie_time);
      sKeys.put("layout/module_item_photo_child_0", R.layout.module_item_photo_child);
      sKeys.put("layout/module_item_photo_parent_0", R.layout.module_item_photo_parent);
    }
  }
}
