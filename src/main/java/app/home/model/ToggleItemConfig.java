/*
 * Bundles a Boolean supplier with two functions that turn an enabled flag into a title and a
 * content string. A caller can evaluate checkEnable and pass the result to both functions.
 */
package app.home.model;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ToggleItemConfig {

    public final Function0<Boolean> checkEnable;

    public final Function1<Boolean, String> titleProvider;

    public final Function1<Boolean, String> contentProvider;

    public ToggleItemConfig(int id, Function0<Boolean> function0, Function1<? super Boolean, String> getTitle, Function1<? super Boolean, String> getContent) {
        Intrinsics.checkNotNullParameter(function0, "checkEnable");
        Intrinsics.checkNotNullParameter(getTitle, "getTitle");
        Intrinsics.checkNotNullParameter(getContent, "getContent");
        this.checkEnable = function0;
        // These casts narrow the wildcard function types to the field types; they are unchecked
        // and do not convert any values.
        this.titleProvider = (Function1<Boolean, String>) getTitle;
        this.contentProvider = (Function1<Boolean, String>) getContent;
    }

    public final Function0<Boolean> getCheckEnable() {
        return this.checkEnable;
    }
}
