/*
 * Holds typed references to the views of a file overview fragment. Six StkLinearLayout entries
 * (app, document, music, picture, video, zip) are each paired with a TextView for that category's
 * size. Alongside them sit a CircularProgressView and total, used and used-percent TextViews for
 * storage use, inside two event containers. A generated subclass locates all eighteen views in the
 * layout and passes them to the constructor in the order of its parameters. Fragment code reads
 * and writes the views through these fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentFileBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container event1Container;

    @NonNull
    public final stark.common.basic.view.container.StkEvent5Container event5Container;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout fileAppLayout;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout fileDocumentLayout;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout fileMusicLayout;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout filePictureLayout;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout fileVideoLayout;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout fileZipLayout;

    @NonNull
    public final stark.common.basic.view.CircularProgressView storageProgress;

    @NonNull
    public final android.widget.TextView appSizeText;

    @NonNull
    public final android.widget.TextView documentSizeText;

    @NonNull
    public final android.widget.TextView musicSizeText;

    @NonNull
    public final android.widget.TextView pictureSizeText;

    @NonNull
    public final android.widget.TextView videoSizeText;

    @NonNull
    public final android.widget.TextView zipSizeText;

    @NonNull
    public final android.widget.TextView totalSizeText;

    @NonNull
    public final android.widget.TextView usedSizeText;

    @NonNull
    public final android.widget.TextView usedPercentText;

    public FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container event1Container, stark.common.basic.view.container.StkEvent5Container event5Container, stark.common.basic.view.container.StkLinearLayout fileAppLayout
        , stark.common.basic.view.container.StkLinearLayout fileDocumentLayout, stark.common.basic.view.container.StkLinearLayout fileMusicLayout, stark.common.basic.view.container.StkLinearLayout filePictureLayout
        , stark.common.basic.view.container.StkLinearLayout fileVideoLayout, stark.common.basic.view.container.StkLinearLayout fileZipLayout, stark.common.basic.view.CircularProgressView storageProgress
        , android.widget.TextView appSizeText, android.widget.TextView documentSizeText, android.widget.TextView musicSizeText
        , android.widget.TextView pictureSizeText, android.widget.TextView videoSizeText, android.widget.TextView zipSizeText
        , android.widget.TextView totalSizeText, android.widget.TextView usedSizeText, android.widget.TextView usedPercentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.fileAppLayout = fileAppLayout;
        this.fileDocumentLayout = fileDocumentLayout;
        this.fileMusicLayout = fileMusicLayout;
        this.filePictureLayout = filePictureLayout;
        this.fileVideoLayout = fileVideoLayout;
        this.fileZipLayout = fileZipLayout;
        this.storageProgress = storageProgress;
        this.appSizeText = appSizeText;
        this.documentSizeText = documentSizeText;
        this.musicSizeText = musicSizeText;
        this.pictureSizeText = pictureSizeText;
        this.videoSizeText = videoSizeText;
        this.zipSizeText = zipSizeText;
        this.totalSizeText = totalSizeText;
        this.usedSizeText = usedSizeText;
        this.usedPercentText = usedPercentText;
    }

}
