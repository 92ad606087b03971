/*
 * Japanese text for the WhatRes bundle, chosen by ResourceBundle.getBundle when the default locale
 * is Japanese.
 */
import java.util.ListResourceBundle;

public class WhatRes_ja extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Holds the same keys as WhatRes; any key missing here is looked up in WhatRes instead.
   */
  static final Object[][] contents = {
    {"NEW_LBL",  "ゲーム開始"},
    
    {"HELP_LBL",  "ヘルプ"},
    
    {"ABOUT_LBL",  "バージョン情報..."},
    
    {"FONT_NAME",  "ＭＳゴシック"},
    
    {"START_MSG",  "ゲームを開始してください"},

    {"SHUF_MSG",  "シャッフルしています"},

    {"SEL_MSG",  "カードを選択してください"},

    {"ERR_LOAD",  "イメージの読み込みに失敗しました。"},

    {"MSG_LOAD",  "ロード中・・・しばらくお待ちください。"},

    {"REG_MSG",  "本日のハイスコアです。登録ページにジャンプしますか？"},

    {"NAME_LBL",  "おなまえ："},
    
  };
}
