package com.ralrarel.server.ctshost.base

/** View model of a task screen (FreBaseTaskRunActivity): the page ads of FreBaseAdViewModel. */
open class FreBaseTaskRunViewModel : FreBaseAdViewModel()
