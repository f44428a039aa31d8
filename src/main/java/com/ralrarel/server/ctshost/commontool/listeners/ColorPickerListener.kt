package com.ralrarel.server.ctshost.commontool.listeners

/** Listener slot of LineColorPicker; nothing calls it. */
interface ColorPickerListener
