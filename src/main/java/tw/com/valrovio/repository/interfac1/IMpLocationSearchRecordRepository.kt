/*
 * Non-suspending store that saves one location string at a time but reads the record back as a
 * single String.
 */
package tw.com.valrovio.repository.interfac1

interface IMpLocationSearchRecordRepository {
    fun getRecordList(): String
    fun save(searchLocation: String)
}
