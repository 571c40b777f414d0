package com.telnonix.myanmaralphabet.model;

/**
 * Whether a drawn letter was recognized as the asked one.
 */
public enum AnswerResult {
    RESULT_SUCCESS,
    RESULT_WRONG
}
