/*
 * Empty presenter that ties WordsActivity to the base MVP presenter and adds no logic of its own.
 */
package rjw.net.cnpoetry.ui.mine.aboutus;

import rjw.net.baselibrary.base.BasePresenter;

public class WordsPresenter extends BasePresenter<WordsActivity> {
}
