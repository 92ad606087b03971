/*
 * English text for the WhatRes bundle that init reads; ResourceBundle falls back to it when no
 * locale-specific variant such as WhatRes_ja matches.
 */
import java.util.ListResourceBundle;

public class WhatRes extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }

  /**
   * As the fallback, this table must hold every key that init reads.
   */
  static final Object[][] contents = {
    {"NEW_LBL",  "Start Game"},
    
    {"HELP_LBL",  " Help "},
    
    {"ABOUT_LBL",  " About... "},
    
    {"FONT_NAME",  "Arial"},
    
    {"START_MSG",  "Please Click Start Button."},

    {"SHUF_MSG",  "Now Shuffling..."},

    {"SEL_MSG",  "Please Select Card."},

    {"ERR_LOAD",  "Image Load Error."},

    {"MSG_LOAD",  "Now Loading......"},

    {"REG_MSG",  "This is Today's HighScore. Do you jump to the page for regist?"},

    {"NAME_LBL",  "Your Name :"},
    
  };
}
