package com.ralrarel.server.ctshost;

/** Generated per app by the data-binding compiler: the ids of the bound variables. */
public class BR {
  public static final int _all = 0;

  public static final int select = 1;

  public static final int selectAll = 2;

  public static final int state = 3;

  public static final int vm = 4;
}
