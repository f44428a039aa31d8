/*
 * Adds no members to FreBaseTaskRunViewModel; FreAccSpeedActivity names it as its view model
 * class.
 */
package com.ralrarel.server.ctshost.function.accspeed;

import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel;

import kotlin.Metadata;

@Metadata
public final class FreMiriLinViewModel extends FreBaseTaskRunViewModel {
}
