// Stand-in for the Pangle (TT) ad SDK, "vk" package (no registry serves it): the members the app calls.
package com.bykv.vk.openvk;

/** A native ad, shown like an express one. */
public class TTNtVfObject extends TTVfObject {
}
