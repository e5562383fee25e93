package com.rensavel.weathereyeandroid.core.setting;

/**
 * Ad settings of the gen-AI placement: a category and its ad maps, as for news.
 */
public class GenAiConfig extends NewsConfig {
}
