/*
 * Maps one row of hsa.data_retrieval_log as a JPA entity with a sequence-generated key and a
 * request id column. Both are Integer wrappers, so a SQL NULL loads as null rather than failing.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of hsa.data_retrieval_log. A logged data retrieval, keyed by its request id.
 */
@Entity
@Table(name="data_retrieval_log",
    schema="hsa"
)
public class DataRetrievalLog implements Serializable {

    private Integer dataRetrievalLogOid;
    private Integer reqId;

    public DataRetrievalLog() {
    }

    /**
     * On a new instance the key stays null until persisting draws the next value from the named
     * sequence; the column is declared unique and not null.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.data_retrieval_log_data_retrieval_log_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="data_retrieval_log_oid", unique=true, nullable=false)
    public Integer getDataRetrievalLogOid() {
        return this.dataRetrievalLogOid;
    }

    public void setDataRetrievalLogOid(Integer dataRetrievalLogOid) {
        this.dataRetrievalLogOid = dataRetrievalLogOid;
    }

    /**
     * No nullability is declared, so a row without a request id loads with this field null;
     * unboxing it to int would then throw NullPointerException.
     */
    @Column(name="req_id")
    public Integer getReqId() {
        return this.reqId;
    }

    public void setReqId(Integer reqId) {
        this.reqId = reqId;
    }
}
