/*
 * Computes the Luhn checksum of a digit string; a number passes when this sum is a multiple of
 * ten.
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.validator

internal object LuhnValidator {
    internal fun checkLuhnDigit(number: String): Boolean {
        return getCheckSum(number) % 10 == 0
    }

    internal fun getCheckSum(number: String): Int {
        var sum = 0

        // Digits are taken from the right, so the last digit is added unchanged.
        var i = number.length - 1
        while (i >= 0) {
            sum += number[i] - '0' // цифра, стоящая на нечетном месте
            i -= 2
        }

        // Every second digit from the right is doubled. For example, "79927398713" sums to 70 and
        // therefore passes.
        i = number.length - 2
        while (i >= 0) {
            var num = number[i] - '0'
            num *= 2 // цифра, стоящая на четном месте, увеличивается вдвое.
            if (num > 9) { // Если произведение получилось двузначным числом, вычитается 9.
                num -= 9
            }
            sum += num

            i -= 2
        }

        return sum
    }
}
