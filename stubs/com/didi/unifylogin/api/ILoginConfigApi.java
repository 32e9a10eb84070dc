/*
 * Stand-in for the login SDK's settings: the agreements ("laws") its screen links to.
 */
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {

    void setLaws(List<Law> laws);

    List<Law> getLaws();

    /** One agreement link: its text, its colour and its page. */
    class Law {
        public final String name;
        public final int color;
        public final String link;

        public Law(String name, int color, String link) {
            this.name = name;
            this.color = color;
            this.link = link;
        }
    }
}
