/*
 * Subclasses FileProvider with no changes so the provider has its own class, which @Keep protects
 * from shrinking.
 */
package com.ralrarel.server.ctshost.function.main;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public final class FreFileProvider extends FileProvider {
}
