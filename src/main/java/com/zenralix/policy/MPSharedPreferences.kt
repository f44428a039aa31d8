package com.zenralix.policy

import android.content.Context
import android.content.SharedPreferences

/** The SharedPreferences file of the given name. */
class MPSharedPreferences(context: Context, name: String) :
    SharedPreferences by context.getSharedPreferences(name, Context.MODE_PRIVATE)
