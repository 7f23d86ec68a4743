package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.ImportLog;

import java.util.Date;
import java.util.List;

/**
 * DAO for ImportLog entries. The two date-range queries draw from the same finished, active and
 * completed logs and differ only in the OSDC rule: one returns only OSDC logs, the other skips
 * them. By contract both return an empty list, not null, when nothing matches.
 */
public interface IImportLogDAO extends IHibernateDAO {

	/**
	 * Create an empty ImportLog instance
	 *
	 */
	public ImportLog getEmptyImportLog();

	/**
	 * Query ImportLog by name
	 *
	 */
	public ImportLog queryImportLogByName(String name);

	/**
	 * Update import log status as completed
	 *
	 */
	public void updateStatusAsCompleted(String name, char status);

        /**
	 * Query <b>finished</b>, <b>active</b> and <b>completed</b> ImportLog entries
         * by date range. Only OSDC logs.
	 *
         * @param startDate     Start date
         * @param endDate       End date
         * @return              <code>List</code> with the found logs. If no logs
         * are found, the return list will be empty.
	 * @throws Exception
	 */
        public List<ImportLog> SelectObsCompletedImportsByDate(Date startDate, Date endDate) throws Exception;

        /**
	 * Query <b>finished</b>, <b>active</b> and <b>completed</b> ImportLog entries
         * by date range. Skip OSDC logs.
	 *
         * @param startDate     Start date
         * @param endDate       End date
         * @return              <code>List</code> with the found logs. If no logs
         * are found, the return list will be empty.
	 * @throws Exception
	 */
        public List<ImportLog> SelectCommonCompletedImportsByDate(Date startDate, Date endDate) throws Exception;        
}
