package com.peltelin.driver.dynamic

/** The app's own extensions to dynamic pages: it adds none to the library's modules. */
class ExtensionDelegate
