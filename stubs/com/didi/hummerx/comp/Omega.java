/*
 * Stand-in for the Hummerx component behind the JS Omega, a part of the host JS engine that
 * ComponentRegistry registers: it does nothing.
 */
package com.didi.hummerx.comp;

public class Omega {
}
