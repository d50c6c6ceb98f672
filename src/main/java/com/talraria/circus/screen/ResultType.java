/*
 * Kinds of run ending; each names the layout file that ResultPanel builds.
 */
package com.talraria.circus.screen;

public enum ResultType {
    OVER("End.xml"),
    WIN("EndWin.xml"),
    LOSE("EndLose.xml");


    String layoutFile;

    ResultType(String layoutFile) {
        this.layoutFile = layoutFile;
    }
}
