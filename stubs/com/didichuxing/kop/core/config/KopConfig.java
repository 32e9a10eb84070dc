/*
 * Stand-in for the KOP gateway SDK's settings. The app names it only as a type.
 */
package com.didichuxing.kop.core.config;

public class KopConfig {
}
