package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.IngestQueue;

import java.util.Date;
import java.util.List;

/**
 * DAO for ODS ingest requests. The date-range queries take finished, active and completed requests
 * and differ in the OSDC rule (only OSDC or skip OSDC). They return an empty list when nothing
 * matches, while queryByIngestQueueOID returns null. The pending count leaves out parallel
 * requests.
 */
public interface IIngestQueueDAO extends IHibernateDAO {
	
	/**
	 * Factory for an unpopulated IngestQueue, matching the getEmpty methods of the other DAOs.
	 */
	public IngestQueue getEmptyIngestQueue();

        /**
         * Save or update the object
         *
         * @param object
         */
        public void updateObject(IngestQueue object);

	/**
	 * Select the oids of the <b>finished</b>, <b>active</b> and <b>completed</b> ODS requests ingested
         * with success, by date range
	 *
         * @param startDate     Start date
         * @param endDate       End date
         * @return              <code>List</code> with the oids. If no object
         * is found, the return list will be empty.
	 * @throws Exception
	 */
        public List<String> SelectActiveObsCompletedIngestsByDate(Date startDate, Date endDate) throws Exception;

        /**
	 * Query <b>finished</b>, <b>active</b> and <b>completed</b> ODS requests
         * by date range. Only OSDC logs.
	 *
         * @param startDate     Start date
         * @param endDate       End date
         * @return              <code>List</code> with the found logs. If no logs
         * are found, the return list will be empty.
	 * @throws Exception
	 */
        public List<IngestQueue> SelectObsCompletedIngestsByDate(Date startDate, Date endDate) throws Exception;

        /**
	 * Query <b>finished</b>, <b>active</b> and <b>completed</b> ODS requests
         * by date range. Skip OSDC logs.
	 *
         * @param startDate     Start date
         * @param endDate       End date
         * @return              <code>List</code> with the found logs. If no logs
         * are found, the return list will be empty.
	 * @throws Exception
	 */
        public List<IngestQueue> SelectCommonCompletedIngestsByDate(Date startDate, Date endDate) throws Exception;

	/**
	 * Query <b>finished</b>, <b>active</b> and <b>completed</b> ODS requests
         * by id.
	 *
         * @param ingestQueueOid     ODS ingest request id
         * @return              <code>IngestQueue</code> with the found log. If no logs
         * are found, the return log will be null.
	 * @throws Exception
	 */
        public IngestQueue queryByIngestQueueOID(Integer ingestQueueOid) throws Exception;
        

	/**
	 * Retrieve the number of ODS ingest requests pending to import. It
         * skips the parallel ODS ingest requests.
	 *
         * @return number of ODS ingest requests
	 * @throws Exception
	 */
        public int getNumRequestPendingToIngest() throws Exception;
}
