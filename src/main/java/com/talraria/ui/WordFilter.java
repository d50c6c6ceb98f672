/*
 * Blocked-word check: the singleton constructor reads MG.txt line by line into a shared upper-case
 * list, and containsWord does a case-insensitive substring search against it. The list is filled
 * only once getInstance has been called, so containsWord returns false before that.
 */
package com.talraria.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * フィルター
 */
public final class WordFilter {
    private static WordFilter instance;
    /**
     * Static and filled by the constructor; if reading fails midway, the lines added before the
     * error stay in the list.
     */
    private static ArrayList<String> words = new ArrayList<>();

    private WordFilter() {
        try {
            FileHandle file = Gdx.files.internal("MG.txt");
            InputStream in = file.read();
            InputStreamReader isr = new InputStreamReader(in, "UTF-8");
            BufferedReader reader = new BufferedReader(isr);
            for (; ; ) {
                String word = reader.readLine();
                if (word == null) {
                    break;
                }
                // Stored upper-case so containsWord matches regardless of case; an empty line in
                // the file becomes an empty word, which indexOf finds at 0 in every text.
                words.add(word.toUpperCase());
            }
            isr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * synchronized so concurrent first calls create the instance, and read the file, only once.
     */
    public synchronized static WordFilter getInstance() {
        if (instance == null) {
            instance = new WordFilter();
        }
        return instance;
    }

    /**
     * True if the given text, upper-cased, contains any stored word; an empty text contains none.
     */
    public static boolean containsWord(String line) {
        boolean result = false;
        for (int i = 0; i < words.size(); i++) {
            // Upper-cases the text again for each word checked; a null line throws
            // NullPointerException unless the list is empty.
            if (line.toUpperCase().indexOf(words.get(i)) >= 0) {
                result = true;
                break;
            }
        }
        return result;
    }

}
