/*
 * Runnable that runs the checker's exchange-rate check again.
 */
package app.kitty.ui

class ExchangeRateRunner(val checker: ExchangeRateChecker) : Runnable {
            override fun run() {
                checker.checkExchangeRates()
            }
        }
