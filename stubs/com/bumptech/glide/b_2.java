// Stand-in for an obfuscated Glide interface (com.bumptech.glide.b_2) that DispatchWrapper
// implements; no member of it is called.
package com.bumptech.glide;

public interface b_2 {
}
