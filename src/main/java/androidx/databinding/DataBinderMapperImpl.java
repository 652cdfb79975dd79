/*
 * Turns a layout resource id and its inflated root view into the matching binding object. The
 * outer class registers one AppDataBinderMapper with MergedDataBinderMapper when it is built, and
 * lookups go through that mapper. The mapper keeps a static table from layout id to layout name.
 * The table is filled once when the class loads and is only read after that. getDataBinder uses
 * the table to check the root view's tag and then picks a ...BindingImpl constructor in a switch.
 * getLayoutId runs the same table backwards, from a tag string to an id. A new layout needs both a
 * table entry and a switch case.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import flc.ast.databinding.ActivityAlbumBindingImpl;
import flc.ast.databinding.ActivityAppBindingImpl;
import flc.ast.databinding.ActivityAppRecordBindingImpl;
import flc.ast.databinding.ActivityDocumentBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityHomeDetailsBindingImpl;
import flc.ast.databinding.ActivityHomeMoreBindingImpl;
import flc.ast.databinding.ActivityHomeRecordBindingImpl;
import flc.ast.databinding.ActivityHomeSearchBindingImpl;
import flc.ast.databinding.ActivityLookMusicBindingImpl;
import flc.ast.databinding.ActivityLookPictureBindingImpl;
import flc.ast.databinding.ActivityLookVideoBindingImpl;
import flc.ast.databinding.ActivityMusicBindingImpl;
import flc.ast.databinding.ActivityPictureBindingImpl;
import flc.ast.databinding.ActivityPlayFormatBindingImpl;
import flc.ast.databinding.ActivityPlayLocationBindingImpl;
import flc.ast.databinding.ActivitySelAlbumBindingImpl;
import flc.ast.databinding.ActivityShootImportBindingImpl;
import flc.ast.databinding.ActivityShootResultBindingImpl;
import flc.ast.databinding.ActivityVideoBindingImpl;
import flc.ast.databinding.ActivityZipBindingImpl;
import flc.ast.databinding.ActivityZipRecordBindingImpl;
import flc.ast.databinding.FragmentFileBindingImpl;
import flc.ast.databinding.FragmentHomeBindingImpl;
import flc.ast.databinding.FragmentPlayBindingImpl;

import meiying.bojian.jinhai.R;

// The class that DataBindingUtil loads, written by hand in place of the data binding compiler's output.
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * Package-private, so only code in androidx.databinding can create it.
     */
    DataBinderMapperImpl() {
        // Registers the app's only mapper, so every lookup this class answers comes from
        // AppDataBinderMapper.
        addMapper(new AppDataBinderMapper());
    }

    // Maps the app's layouts (root tag "layout/<name>_0") to their XBindingImpl.
    static class AppDataBinderMapper extends DataBinderMapper {

        /**
         * Key is the R.layout id. Value is the bare layout name, without the "layout/" prefix or
         * the "_0" suffix; both are added wherever a tag is built. The map is static, so it is
         * shared by all instances and filled before any method can run.
         */
        private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();

        static {
            // Twenty-five entries, one per layout. SparseArray keeps its keys sorted, so the index
            // order that getLayoutId walks follows ascending id, not the order they are listed
            // here.
            LAYOUT_NAMES.put(R.layout.activity_album, "activity_album");
            LAYOUT_NAMES.put(R.layout.activity_app, "activity_app");
            LAYOUT_NAMES.put(R.layout.activity_app_record, "activity_app_record");
            LAYOUT_NAMES.put(R.layout.activity_document, "activity_document");
            LAYOUT_NAMES.put(R.layout.activity_home, "activity_home");
            LAYOUT_NAMES.put(R.layout.activity_home_details, "activity_home_details");
            LAYOUT_NAMES.put(R.layout.activity_home_more, "activity_home_more");
            LAYOUT_NAMES.put(R.layout.activity_home_record, "activity_home_record");
            LAYOUT_NAMES.put(R.layout.activity_home_search, "activity_home_search");
            LAYOUT_NAMES.put(R.layout.activity_look_music, "activity_look_music");
            LAYOUT_NAMES.put(R.layout.activity_look_picture, "activity_look_picture");
            LAYOUT_NAMES.put(R.layout.activity_look_video, "activity_look_video");
            LAYOUT_NAMES.put(R.layout.activity_music, "activity_music");
            LAYOUT_NAMES.put(R.layout.activity_picture, "activity_picture");
            LAYOUT_NAMES.put(R.layout.activity_play_format, "activity_play_format");
            LAYOUT_NAMES.put(R.layout.activity_play_location, "activity_play_location");
            LAYOUT_NAMES.put(R.layout.activity_sel_album, "activity_sel_album");
            LAYOUT_NAMES.put(R.layout.activity_shoot_import, "activity_shoot_import");
            LAYOUT_NAMES.put(R.layout.activity_shoot_result, "activity_shoot_result");
            LAYOUT_NAMES.put(R.layout.activity_video, "activity_video");
            LAYOUT_NAMES.put(R.layout.activity_zip, "activity_zip");
            LAYOUT_NAMES.put(R.layout.activity_zip_record, "activity_zip_record");
            LAYOUT_NAMES.put(R.layout.fragment_file, "fragment_file");
            LAYOUT_NAMES.put(R.layout.fragment_home, "fragment_home");
            LAYOUT_NAMES.put(R.layout.fragment_play, "fragment_play");
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // The table is consulted before the view is touched. An id not in the table returns
            // null at once, so an untagged view is never rejected for a layout this mapper doesn't
            // own.
            String name = LAYOUT_NAMES.get(layoutId);
            if (name == null) {
                return null;
            }
            // A mapped layout's root view must carry its layout tag. A missing tag is an error
            // rather than a null result, because the id already claims the layout belongs here.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: for R.layout.activity_zip the name is "activity_zip", so the tag must equal
            // "layout/activity_zip_0". Any other value, even "layout/activity_zip_1", throws
            // IllegalArgumentException. equals is called on the built String, so a tag that isn't
            // a String also fails here.
            if (!("layout/" + name + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
            }
            // Case labels must be constant expressions, so this compiles only while the R.layout
            // fields are compile-time constants. Each case listed in the table has a matching
            // constructor below.
            switch (layoutId) {
                case R.layout.activity_album:
                    return new ActivityAlbumBindingImpl(component, view);
                case R.layout.activity_app:
                    return new ActivityAppBindingImpl(component, view);
                case R.layout.activity_app_record:
                    return new ActivityAppRecordBindingImpl(component, view);
                case R.layout.activity_document:
                    return new ActivityDocumentBindingImpl(component, view);
                case R.layout.activity_home:
                    return new ActivityHomeBindingImpl(component, view);
                case R.layout.activity_home_details:
                    return new ActivityHomeDetailsBindingImpl(component, view);
                case R.layout.activity_home_more:
                    return new ActivityHomeMoreBindingImpl(component, view);
                case R.layout.activity_home_record:
                    return new ActivityHomeRecordBindingImpl(component, view);
                case R.layout.activity_home_search:
                    return new ActivityHomeSearchBindingImpl(component, view);
                case R.layout.activity_look_music:
                    return new ActivityLookMusicBindingImpl(component, view);
                case R.layout.activity_look_picture:
                    return new ActivityLookPictureBindingImpl(component, view);
                case R.layout.activity_look_video:
                    return new ActivityLookVideoBindingImpl(component, view);
                case R.layout.activity_music:
                    return new ActivityMusicBindingImpl(component, view);
                case R.layout.activity_picture:
                    return new ActivityPictureBindingImpl(component, view);
                case R.layout.activity_play_format:
                    return new ActivityPlayFormatBindingImpl(component, view);
                case R.layout.activity_play_location:
                    return new ActivityPlayLocationBindingImpl(component, view);
                case R.layout.activity_sel_album:
                    return new ActivitySelAlbumBindingImpl(component, view);
                case R.layout.activity_shoot_import:
                    return new ActivityShootImportBindingImpl(component, view);
                case R.layout.activity_shoot_result:
                    return new ActivityShootResultBindingImpl(component, view);
                case R.layout.activity_video:
                    return new ActivityVideoBindingImpl(component, view);
                case R.layout.activity_zip:
                    return new ActivityZipBindingImpl(component, view);
                case R.layout.activity_zip_record:
                    return new ActivityZipRecordBindingImpl(component, view);
                case R.layout.fragment_file:
                    return new FragmentFileBindingImpl(component, view);
                case R.layout.fragment_home:
                    return new FragmentHomeBindingImpl(component, view);
                case R.layout.fragment_play:
                    return new FragmentPlayBindingImpl(component, view);
            }
            // Reached only when an id is in the table but has no case. A layout added to the table
            // alone would pass the tag check and still get null here.
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // Handles layouts inflated into more than one root view. It returns null for every id,
            // so no multi-root layout is bound by this mapper.
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // A null tag gives 0, the same value as "not found" below, so callers can't tell the
            // two cases apart.
            if (tag == null) {
                return 0;
            }
            // Linear scan that rebuilds each expected tag and compares it. Example:
            // "layout/fragment_home_0" matches the entry whose value is "fragment_home" and
            // returns its key, R.layout.fragment_home. A tag with no match falls through to 0.
            for (int i = 0; i < LAYOUT_NAMES.size(); i++) {
                if (tag.equals("layout/" + LAYOUT_NAMES.valueAt(i) + "_0")) {
                    return LAYOUT_NAMES.keyAt(i);
                }
            }
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            // Binding id 0 maps to "_all". Every other id maps to null, since this mapper declares
            // no other bindable ids.
            return id == 0 ? "_all" : null;
        }
    }
}
