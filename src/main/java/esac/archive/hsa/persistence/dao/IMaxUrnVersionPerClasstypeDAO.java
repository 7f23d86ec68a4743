/*
 * Data-access contract for MaxUrnVersionPerClasstype records, extending IHibernateDAO with a
 * method that returns an instance and a lookup keyed by an hcssClassType string.
 */
package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.MaxUrnVersionPerClasstype;

/**
 * Callers of the class-type lookup must catch or rethrow the checked Exception it declares.
 */
public interface IMaxUrnVersionPerClasstypeDAO extends IHibernateDAO {

	/**
	 * Create an empty MaxUrnVersionPerClasstype instance
	 *
	 */
	public MaxUrnVersionPerClasstype getEmptyMaxUrnVersionPerClasstype();

	/**
	 * Query MaxUrnVersionPerClasstype by HcssClassType
	 *
	 */
	public MaxUrnVersionPerClasstype queryByHcssClassType(String hcssClassType)
			throws Exception;

}
