/*
 * Binds the wl_process attribute to WaveLoadingView.setProcess, raising negative values to 0 and
 * passing all others through unchanged.
 */
package app.verify.binding;

import androidx.databinding.BindingAdapter;

import com.ralrarel.server.ctshost.weiget.WaveLoadingView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * WaveLoadingView 的  binding 方法属性
 *
 */
@Metadata
public final class WaveLoadingBindingAdapter {

    @BindingAdapter("wl_process")
    public static final void setWaveProcess(WaveLoadingView view, int process) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (process < 0) {
            process = 0;
        }
        view.setProcess(process);
    }
}
