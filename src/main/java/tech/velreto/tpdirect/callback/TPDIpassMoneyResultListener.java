/*
 * Reports how parsing an iPass Money result went: a status and message on failure, or the parsed
 * result.
 */
package tech.velreto.tpdirect.callback;

import tech.velreto.tpdirect.api.ipassmoney.TPDIpassMoneyResult;

public interface TPDIpassMoneyResultListener {
  void onParseFail(int status, String message);

  void onParseSuccess(TPDIpassMoneyResult tpdIpassMoneyResult);
}
