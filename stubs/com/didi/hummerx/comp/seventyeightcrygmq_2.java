/*
 * Stand-in for a Hummerx component under its obfuscated name, a part of the host JS engine that
 * ComponentRegistry registers (by registration order, the one behind the JS Banner): it does
 * nothing.
 */
package com.didi.hummerx.comp;

public class seventyeightcrygmq_2 {
}
