/*
 * Fills one or two MutableLiveData targets from the first file list its source emits, falling back
 * through a chain of parent observers. observe stores the targets and subscribes the kept observer
 * to the LiveData that fetch returns. onDataChanged handles one emission and then unsubscribes. A
 * non-empty list fills primary, and a parent, if present, is asked to fill secondary. An empty
 * list hands both targets to the parent, and only an observer with no parent publishes an empty
 * placeholder group.
 */
package app.home.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import shared.app.core.main.feature.clean.file.model.MediaFile;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FileGroupObserver {

    /**
     * This is the next observer tried when this one's source is empty; null ends the chain.
     */
    public final FileGroupObserver parent;

    public final String type;

    /**
     * fetch is invoked in both observe and stopObserving, so removal only detaches the observer
     * when both calls return the same LiveData instance.
     */
    public final Function0<LiveData<List<MediaFile>>> fetch;

    public final Observer<List<MediaFile>> observer;

    public MutableLiveData<FileGroup> primary;

    public MutableLiveData<FileGroup> secondary;

    public FileGroupObserver(FileGroupObserver fileGroupObserver, String str, Function0<? extends LiveData<List<MediaFile>>> function0) {
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(function0, "fetch");
        this.parent = fileGroupObserver;
        this.type = str;
        this.fetch = (Function0<LiveData<List<MediaFile>>>) (Function0) function0;
        // A single lambda instance is kept so that the same reference is added in observe and
        // removed in stopObserving.
        this.observer = list -> onDataChanged(this, list);
    }

    public static final void onDataChanged(FileGroupObserver this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it != null && (true ^ it.isEmpty())) {
            MutableLiveData<FileGroup> mutableLiveData = this$0.primary;
            if (mutableLiveData != null) {
                mutableLiveData.setValue(new FileGroup(this$0.getType(), FileGroupUtil.buildFileItems(it, this$0.getType())));
            }
            // The parent receives secondary as its primary with no secondary of its own, so it
            // fills that target with its own type's files.
            if (this$0.secondary != null) {
                FileGroupObserver parent = this$0.getParent();
                if (parent != null) {
                    parent.observe(this$0.secondary, null);
                }
            }
        } else if (this$0.getParent() != null) {
            this$0.getParent().observe(this$0.primary, this$0.secondary);
        } else {
            // With no data and no parent, publish an empty group if nothing was shown yet
            MutableLiveData<FileGroup> mutableLiveData2 = this$0.primary;
            if (mutableLiveData2 != null && mutableLiveData2.getValue() == null) {
                MutableLiveData<FileGroup> mutableLiveData3 = this$0.secondary;
                if (mutableLiveData3 == null || mutableLiveData3.getValue() == null) {
                    MutableLiveData<FileGroup> mutableLiveData4 = this$0.primary;
                    Intrinsics.checkNotNull(mutableLiveData4);
                    mutableLiveData4.setValue(new FileGroup(this$0.getType(), kotlin.collections.CollectionsKt.emptyList()));
                }
            }
        }
        // Each observe call therefore reacts to one emission only. Without this, the forever
        // observer would keep rewriting the targets on later changes.
        this$0.stopObserving();
    }

    public final void observe(MutableLiveData<FileGroup> mutableLiveData, MutableLiveData<FileGroup> mutableLiveData2) {
        this.primary = mutableLiveData;
        this.secondary = mutableLiveData2;
        this.fetch.invoke().observeForever(this.observer);
    }

    public final FileGroupObserver getParent() {
        return this.parent;
    }

    public final String getType() {
        return this.type;
    }

    public final void stopObserving() {
        this.fetch.invoke().removeObserver(this.observer);
    }
}
